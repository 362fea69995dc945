// Stand-in for Firebase Remote Config's parameter reader over the activated (c) and default (d)
// caches.
package y3;

import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;

public final class h_2 {
    private static final String TAG = "FirebaseRemoteConfig";

    public final ConfigCache c;
    public final ConfigCache d;

    public h_2(ConfigCache activated, ConfigCache defaults) {
        this.c = activated;
        this.d = defaults;
    }

    public static Set<String> c(ConfigCache cache) {
        Set<String> keys = new HashSet<>();
        d_2 container = b(cache);
        if (container == null) return keys;
        for (Iterator<String> it = container.b.keys(); it.hasNext(); ) keys.add(it.next());
        return keys;
    }

    public static String d(ConfigCache cache, String key) {
        d_2 container = b(cache);
        if (container == null) return null;
        try {
            return container.b.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static d_2 b(ConfigCache cache) {
        return cache.container;
    }

    public static void e(String key, String type) {
        Log.w(TAG, String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    /** Personalization hook, told of each read of an activated value; the stand-in logs it. */
    public void a(String key, d_2 container) {
        if (container != null) Log.v(TAG, "Activated value read: " + key);
    }
}
