// Stand-in for the ad SDK's session info (Google Mobile Ads): a part that RequestCoordinator is given.
package app.core;

public class SessionInfo {
}
