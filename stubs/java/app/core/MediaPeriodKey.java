// Stand-in for the media player's MediaPeriodId.
package app.core;

public class MediaPeriodKey {
}
