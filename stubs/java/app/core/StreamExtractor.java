// Stand-in for one of the media player's container extractors.
package app.core;

public final class StreamExtractor implements ContainerExtractor {
}
