// Stand-in for the media player's AnalyticsListener; every callback does nothing unless overridden.
package app.core;

public interface CountListener {
    default void onEventCount(EventTime eventTime, int count, long elapsedMs) {
    }

    default void onPlayerError(EventTime eventTime, PlaybackError error) {
    }

    default void onLoadStarted(EventTime eventTime, LoadInfo loadInfo, CallbackAction loadData) {
    }

    default void onLoadCompleted(EventTime eventTime, LoadInfo loadInfo, CallbackAction loadData) {
    }

    default void onLoadCanceled(EventTime eventTime, LoadInfo loadInfo, CallbackAction loadData) {
    }
}
