// Stand-in for the ad SDK's ad settings (Google Mobile Ads): a part that RequestCoordinator is given.
package app.core;

public class AdSettings {
}
