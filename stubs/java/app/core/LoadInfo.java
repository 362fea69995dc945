// Stand-in for the media player's LoadEventInfo.
package app.core;

public class LoadInfo {
}
