// Stand-in for the media player's codec scoring function.
package app.core;

public interface CodecRanker {
    int rank(Object codec);
}
