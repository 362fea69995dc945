// Stand-in for the media player's default extractor flags.
package app.core;

public final class ExtractorFlags {
    public static final int DEFAULT = 0;
}
