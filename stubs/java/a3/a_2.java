// Stand-in for the Firebase analytics connector's event rules: which origins, names and params may be logged.
package a3;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

public final class a_2 {
    // Origins the analytics SDK uses for itself.
    private static final List<String> OWN_ORIGINS = Arrays.asList("auto", "app", "am");
    // Events the analytics SDK logs only itself.
    private static final List<String> RESERVED_NAMES = Arrays.asList("_e", "_f", "_iap", "_s", "_au", "_ui", "_cd");
    private static final List<String> RESERVED_PARAMS = Arrays.asList("_r", "_dbg");

    public static boolean c(String origin) {
        return !OWN_ORIGINS.contains(origin);
    }

    public static boolean b(String name, Bundle params) {
        if (RESERVED_NAMES.contains(name)) {
            return false;
        }
        if (params != null) {
            for (String key : RESERVED_PARAMS) {
                if (params.containsKey(key)) {
                    return false;
                }
            }
        }
        return true;
    }

    // A campaign event (_cmp) passes only from an integration that tags it with its source.
    public static boolean a(String origin, String name, Bundle params) {
        if (!"_cmp".equals(name)) {
            return true;
        }
        if (params == null || !("fcm".equals(origin) || "fdl".equals(origin) || "fiam".equals(origin))) {
            return false;
        }
        params.putString("_cis", origin + "_integration");
        return true;
    }
}
