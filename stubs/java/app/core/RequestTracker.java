// Stand-in for the ad SDK's request tracker (Google Mobile Ads): a part that RequestCoordinator is given.
package app.core;

public class RequestTracker {
}
