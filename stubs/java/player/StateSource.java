// Stand-in for the media player's source of playback state.
package player;

public interface StateSource {
}
