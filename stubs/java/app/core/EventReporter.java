// Stand-in for the ad SDK's event reporter (Google Mobile Ads): a part that RequestCoordinator is given.
package app.core;

public class EventReporter {
}
