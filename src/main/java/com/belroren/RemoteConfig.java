/*
 * Keeps tunable settings as public static fields of Vars and refills them by reflection from the
 * object returned by x3.d_2.b(). fullUpdate picks the public, non-final, upper-case fields and
 * passes their names to applyUpdates. applyUpdates gathers every key held in cloud.c or cloud.d,
 * then sets each requested field through getLong or getString according to its declared type. Both
 * getters read cloud.c first, then cloud.d, and fall back to an empty string or 0. A field whose
 * key appears in neither set keeps its current value.
 */
package com.belroren;

import android.util.Log;

import androidx.annotation.Keep;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import y3.h_2;

public class RemoteConfig {
    private static final String TAG = "lama.RemoteConfig";

    /**
     * Vars fields are looked up by name through reflection, so they must survive code shrinking
     * under their declared names.
     */
    @Keep
    public static class Vars {
        public static int SPLASH_TIMEOUT_SEC = 30;
        public static int SPLASH_CHAIN_TIMEOUT_SEC = 8;
        /**
         * AppOpenManager uses this both as the load callback timeout and as the ResetTask delay.
         */
        public static int AD_LOAD_TIMEOUT_MS = 15000;

        public static String NATIVE_AD_UNIT = "";
        public static String INTER_AD_UNIT = "";
        public static String APP_OPEN_AD_UNIT = "";

        public static int MAX_REQUESTS_PERIOD_SEC = 30;
        public static int MAX_REQUESTS = 5;
        public static int MAX_REQUESTS_NATIVE = 5;
        public static int MAX_REQUESTS_PERIOD_SEC_NATIVE = 30;
        public static int MAX_REQUESTS_INTER = 5;
        public static int MAX_REQUESTS_PERIOD_SEC_INTER = 30;
        public static int MAX_REQUESTS_APP_OPEN = 5;
        public static int MAX_REQUESTS_PERIOD_SEC_APP_OPEN = 30;

        public static int MAX_CLICKS_PERIOD_SEC = 15000;
        public static int MAX_CLICKS = 3;
        public static int MAX_CLICKS_NATIVE = 3;
        public static int MAX_CLICKS_PERIOD_SEC_NATIVE = 15000;
        public static int MAX_CLICKS_INTER = 3;
        public static int MAX_CLICKS_PERIOD_SEC_INTER = 15000;
        public static int MAX_CLICKS_APP_OPEN = 3;
        public static int MAX_CLICKS_PERIOD_SEC_APP_OPEN = 15000;

        public static int P_ROUTE = 2;

        /** Tunes decoupled retry call if failed */
        public static int RETRY_MAX_COUNT = 4;

        /** Tunes decoupled retry call if failed */
        public static long RETRY_MIN_TIMEOUT_MS = 1000;

        /** Tunes decoupled retry call if failed */
        public static long RETRY_TIMEOUT_INC_MS = 1000;

        /** Tunes decoupled retry call if failed */
        public static long RETRY_MAX_TIMEOUT_MS = 10000;
    }

    public static boolean fetched;
    public static boolean initialized;

    /**
     * Read the latest values to fill all {@link Vars} fields
     */
    public static void fullUpdate() {
        //get all fields
        Log.d(TAG, "Full update");

        Field[] fields = Vars.class.getDeclaredFields();

        //only public, non final, upper case
        Set<String> fieldsSet = new HashSet<>();
        for (Field instance : fields) {
            int modifiers = instance.getModifiers();
            // True for a field that is not public, is final, or has a name that changes when
            // upper-cased; for example MAX_REQUESTS is kept, while a field named maxRequests would
            // be skipped.
            boolean isConstOrGroup = !(Modifier.isPublic(modifiers) && !Modifier.isFinal(modifiers))
                    || !instance.getName().toUpperCase().equals(instance.getName());
            if (!isConstOrGroup)
                fieldsSet.add(instance.getName());
        }

        //favor any update from cloud, otherwise local, otherwise warning
        applyUpdates(fieldsSet);
    }

    /**
     * Gets keys and try to get values from last updates
     * otherwise from defaults
     * @param keys
     */
    public static void applyUpdates(Set<String> keys) {
        Log.d(TAG, "updatedKeys:" + keys);

        h_2 cloud = x3.d_2.b().f;

        //use any key from any source ...
        Set<String> all = new HashSet<>();
        // This builds the union of keys from both sets, so a key present in both is handled once.
        all.addAll(h_2.c(cloud.c));
        all.addAll(h_2.c(cloud.d));

        //and store it
        Map<String, t2.d_2> kv = new HashMap<>();
        for(String key: all) {
            String value;
            t2.d_2 entry;

            //last updates first
            value = h_2.d(cloud.c, key);
            // A value in cloud.c wins and is tagged 2; cloud.d gives tag 1, and a key found in
            // neither gets an empty value with tag 0.
            if(value != null) {
                cloud.a(key, h_2.b(cloud.c));
                entry  = new t2.d_2(value, 2);
                kv.put(key, entry);
                continue;
            }

            //then defaults
            value = h_2.d(cloud.d, key);
            if(value != null) {
                entry  = new t2.d_2(value, 1);
                kv.put(key, entry);
                continue;
            }

            //nothing...
            value = "";
            entry  = new t2.d_2(value, 0);
            h_2.e(key, "FirebaseRemoteConfigValue");
            kv.put(key, entry);
        }

        //apply to fields that wait for that
        for(String key: keys) {
            // kv only decides membership here; present keys are read again through getLong or
            // getString rather than taken from kv.
            if(!kv.containsKey(key)) continue;
            try {
                // A key that names no Vars field throws NoSuchFieldException, which is logged as a
                // warning, and the loop moves on.
                Field field = Vars.class.getDeclaredField(key);

                Class fieldType = field.getType();
                if(Long.class.equals(fieldType) || Long.TYPE.equals(fieldType)) {
                    long value = getLong(key);
                    // For a static field the object argument is ignored, so passing Vars.class
                    // works.
                    try { field.setLong(Vars.class, value); } catch (IllegalAccessException ignored) {}
                }
                else if(Integer.class.equals(fieldType) || Integer.TYPE.equals(fieldType)) {
                    // The value is read as a long and narrowed, so 5000000000 becomes 705032704
                    // after the cast.
                    long value = getLong(key);//get as long
                    try { field.setInt(Vars.class, (int) value); } catch (IllegalAccessException ignored) {}
                }
                else if(String.class.equals(fieldType))
                {
                    String value = getString(key);
                    try { field.set(Vars.class, value); } catch (IllegalAccessException ignored) {}
                }
                else Log.e(TAG, "Unknown type for field " + key);

            } catch (NoSuchFieldException e) {
                Log.w(TAG, "Unknown field " + key);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    //conveniences at use
    public static String getString(String key) {
        x3.d_2 remoteConfig = x3.d_2.b();
        h_2 handler = remoteConfig.f;
        String value = h_2.d(handler.c, key);
        if (value != null) {
            handler.a(key, h_2.b(handler.c));
        } else {
            value = h_2.d(handler.d, key);
            if (value == null) {
                h_2.e(key, "String");
                value = "";
            }
        }
        return value;
    }

    public static long getLong(String NAME) {
        x3.d_2 remoteConfig = x3.d_2.b();
        h_2 handler = remoteConfig.f;

        //last updates first
        y3.d_2 activated = h_2.b(handler.c);
        Long value = null;
        if (activated != null) {
            try {
                // getLong throws JSONException when the key is absent or its value is not numeric;
                // either case falls through to the second set.
                value = activated.b.getLong(NAME);
            } catch (JSONException e) {
                value = null;
            }
        }
        if (value != null) {
            handler.a(NAME, h_2.b(handler.c));
            return value;
        }

        //then defaults
        y3.d_2 defaults = h_2.b(handler.d);
        Long defaultValue = null;
        if (defaults != null) {
            try {
                defaultValue = defaults.b.getLong(NAME);
            } catch (JSONException ignored) {
            }
        }
        if (defaultValue != null) {
            return defaultValue;
        }
        // Reached when neither set holds a numeric value: a key whose value is abc in both sets
        // reads as 0, and applyUpdates writes that 0 into the field.
        h_2.e(NAME, "Long");
        return 0L;
    }
}
