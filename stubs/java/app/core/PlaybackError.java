// Stand-in for the media player's ExoPlaybackException: an error code and its cause.
package app.core;

public final class PlaybackError extends Exception {
    public final int errorCode;

    private PlaybackError(Throwable cause, int errorCode) {
        super("Unexpected runtime error", cause);
        this.errorCode = errorCode;
    }

    public static PlaybackError create(Throwable cause, int errorCode) {
        return new PlaybackError(cause, errorCode);
    }
}
