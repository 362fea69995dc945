// Stand-in for the ad SDK's config cache (Google Mobile Ads): a part that RequestCoordinator is given.
package app.core;

public class ConfigCache {
}
