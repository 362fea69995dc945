// Stand-in for Firebase Remote Config's metadata client: the stored fetch settings.
package config;

import android.content.SharedPreferences;

public final class ConfigMetadata {
    public final SharedPreferences preferences;

    public ConfigMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
