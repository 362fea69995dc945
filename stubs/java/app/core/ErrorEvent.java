// Stand-in for the media player's player-error listener event.
package app.core;

public final class ErrorEvent implements ListenerEvent {
    public final EventTime eventTime;
    public final PlaybackError error;
    public final int kind;

    public ErrorEvent(EventTime eventTime, PlaybackError error, int kind) {
        this.eventTime = eventTime;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((CountListener) listener).onPlayerError(eventTime, error);
    }
}
