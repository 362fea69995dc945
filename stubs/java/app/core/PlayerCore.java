// Stand-in for the media player's ExoPlayerImpl: its analytics collector.
package app.core;

public final class PlayerCore {
    public final EventCollector eventCollector;

    public PlayerCore(EventCollector eventCollector) {
        this.eventCollector = eventCollector;
    }
}
