// Stand-in for the media player's DefaultAnalyticsCollector: makes event times and sends events to its
// listeners (event flags: 10 player error, 1000 load started, 1001 load completed, 1002 load canceled).
package app.core;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaybackEventCollector implements EventCollector {
    public final List<CountListener> listeners = new CopyOnWriteArrayList<>();
    // The window and period now playing.
    public int windowIndex;
    public MediaPeriodKey periodKey;

    public EventTime eventTimeForPeriod(int windowIndex, MediaPeriodKey periodKey) {
        return new EventTime(SystemClock.elapsedRealtime(), windowIndex, periodKey);
    }

    /**
     * The error is ignored. The media player's collector uses the error's media period when it has
     * one.
     */
    public EventTime eventTimeForError(PlaybackError error) {
        return eventTimeForPeriod(windowIndex, periodKey);
    }

    /**
     * The event time and flag go unused and listeners run at once. The media player's collector
     * records the time per flag and sends through its listener set.
     */
    public void sendEvent(EventTime eventTime, int eventFlag, ListenerEvent event) {
        for (CountListener listener : listeners) {
            event.invoke(listener);
        }
    }

    public void onLoadStarted(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, CallbackAction loadData) {
        EventTime eventTime = eventTimeForPeriod(windowIndex, periodKey);
        sendEvent(eventTime, 1000, listener -> ((CountListener) listener).onLoadStarted(eventTime, loadInfo, loadData));
    }

    public void onLoadFinished(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, CallbackAction loadData) {
        EventTime eventTime = eventTimeForPeriod(windowIndex, periodKey);
        sendEvent(eventTime, 1001, listener -> ((CountListener) listener).onLoadCompleted(eventTime, loadInfo, loadData));
    }
}
