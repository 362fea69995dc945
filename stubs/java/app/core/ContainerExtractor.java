// Stand-in for the media player's Extractor of a container format.
package app.core;

public interface ContainerExtractor {
}
