// Stand-in for the shrinker's synthetic constructor marker; never instantiated.
package markers;

public final class BuilderMarker {
    private BuilderMarker() {
    }
}
