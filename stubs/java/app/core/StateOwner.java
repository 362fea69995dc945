// Stand-in for the media player's owner of playback state.
package app.core;

import player.StateSource;

public class StateOwner implements StateSource {
}
