// Stand-in for the ad SDK's mapper for adapters other than its own (Google Mobile Ads); it maps nothing.
package app.core;

public final class EmptyAdMapper {
}
