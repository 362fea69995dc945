// Stand-in for the media player's ListenerSet.Event: what to call on one listener.
package app.core;

public interface ListenerEvent {
    void invoke(Object listener);
}
