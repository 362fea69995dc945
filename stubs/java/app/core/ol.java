// Stand-in for the ad SDK's mediation adapter creator (Google Mobile Ads); no adapters are used.
package app.core;

public final class ol {
}
