// Stand-in for the media player's Format of a loaded track.
package app.core;

public class SourceInfo {
}
