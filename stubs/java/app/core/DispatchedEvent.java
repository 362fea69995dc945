// Stand-in for the media player's load-canceled listener event.
package app.core;

public final class DispatchedEvent implements ListenerEvent {
    public final EventTime eventTime;
    public final LoadInfo loadInfo;
    public final CallbackAction loadData;
    public final int kind;

    public DispatchedEvent(EventTime eventTime, LoadInfo loadInfo, CallbackAction loadData, int kind) {
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((CountListener) listener).onLoadCanceled(eventTime, loadInfo, loadData);
    }
}
