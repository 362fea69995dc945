// Stand-in for the media player's analytics collector type, as a player listener.
package app.core;

public interface EventCollector {
}
