// Stand-in for the ad SDK's response tracker (Google Mobile Ads): a part that RequestCoordinator is given.
package app.core;

public class ResponseTracker {
}
