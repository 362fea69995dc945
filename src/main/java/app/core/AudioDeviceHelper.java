/*
 * Sets an AudioTrack's preferred output device from an optional wrapper; a null wrapper passes
 * null, which restores default routing.
 */
package app.core;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioDeviceHelper {
   public static void applyPreferredDevice(AudioTrack track, PreferredDevice device) {
      AudioDeviceInfo deviceInfo;
      if (device == null) {
         deviceInfo = null;
      } else {
         deviceInfo = device.deviceInfo;
      }

      track.setPreferredDevice(deviceInfo);
   }
}
