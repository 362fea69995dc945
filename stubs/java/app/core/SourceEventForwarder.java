// Stand-in for the media player's media source listener that forwards events to the player.
package app.core;

public final class SourceEventForwarder {
    public final Object player;

    public SourceEventForwarder(Object player) {
        this.player = player;
    }
}
