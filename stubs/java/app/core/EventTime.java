// Stand-in for the media player's AnalyticsListener.EventTime: when, and for which window and period.
package app.core;

public final class EventTime {
    public final long realtimeMs;
    public final int windowIndex;
    public final MediaPeriodKey periodKey;

    public EventTime(long realtimeMs, int windowIndex, MediaPeriodKey periodKey) {
        this.realtimeMs = realtimeMs;
        this.windowIndex = windowIndex;
        this.periodKey = periodKey;
    }
}
