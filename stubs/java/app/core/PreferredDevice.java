// Stand-in for the media player's preferred audio output device.
package app.core;

import android.media.AudioDeviceInfo;

public final class PreferredDevice {
    public final AudioDeviceInfo deviceInfo;

    public PreferredDevice(AudioDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
