// Stand-in for the ad SDK's signal collector (Google Mobile Ads): a part that RequestCoordinator is given.
package app.core;

public class SignalCollector {
}
