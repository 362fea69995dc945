// Stand-in for the ad SDK's request queue (Google Mobile Ads): a part that RequestCoordinator is given.
package app.core;

public class RequestQueue {
}
