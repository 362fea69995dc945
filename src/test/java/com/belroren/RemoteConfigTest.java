/*
 * Checks how RemoteConfig fills the public static fields of Vars. A first MainActivity triggers a
 * one-time fetch from remote_config.json in the app's files folder, and a rewritten file is picked
 * up after one ListenerRegistry poll interval. applyUpdates copies only the named keys from JSON
 * put straight into the ConfigClient singleton. Every test depends on setUp and tearDown clearing
 * the fetched and initialized flags and the singleton, and on tearDown putting every Vars field
 * back, because those statics are shared with other test classes. Logs under the lama.RemoteConfig
 * and FirebaseRemoteConfig tags are read back through ShadowLog to prove which steps ran.
 */
package com.belroren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belroren.RemoteConfig.Vars;
import com.lormerix.videoplayer.MainActivity;

import config.ConfigClient;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import listeners.ListenerRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import y3.d_2;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * Values of the Vars fields, keyed by Field, captured before each test and written back after
     * it.
     */
    private final Map<Field, Object> saved = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // getFields returns only public fields and get(null) reads static ones, so this takes a
        // snapshot of every public static Vars value.
        for (Field field : Vars.class.getFields()) saved.put(field, field.get(null));
        // Clearing both flags and the client singleton makes the next activity run setup and fetch
        // again, which the first test counts on.
        RemoteConfig.fetched = false;
        RemoteConfig.initialized = false;
        ConfigClient.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        // Writing the snapshot back keeps values such as MAX_CLICKS = 7 from leaking into other
        // test classes that read Vars.
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
        RemoteConfig.fetched = false;
        RemoteConfig.initialized = false;
        ConfigClient.instance = null;
    }

    // The fetch reads the default file in the app's files folder.
    private static void writeConfig(String json) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "remote_config.json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
    }

    /**
     * Returns the messages for the tag in logging order, so tests can check both whether a message
     * appears and how often.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void firstActivityFetchesActivatesAndApplies() throws Exception {
        writeConfig("{\"INTER_AD_UNIT\":\"unit-x\",\"MAX_CLICKS\":7}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Draining the main looper runs the callbacks the fetch posts; the Vars asserts below only
        // hold after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unit-x", Vars.INTER_AD_UNIT);
        assertEquals(7, Vars.MAX_CLICKS);
        // NATIVE_AD_UNIT is absent from the file, so it keeps its built-in value.
        assertEquals("YOUR_NATIVE_AD_UNIT_ID", Vars.NATIVE_AD_UNIT);

        // A later activity neither sets up nor fetches again.
        writeConfig("{\"MAX_CLICKS\":9}");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The 9 written above would show here only if a second fetch had run.
        assertEquals(7, Vars.MAX_CLICKS);
        assertEquals(1, logs("lama.RemoteConfig").stream().filter("setup"::equals).count());
    }

    @Test
    public void realtimeUpdateAppliesItsKeys() throws Exception {
        writeConfig("{\"INTER_AD_UNIT\":\"a\",\"MAX_CLICKS\":7}");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        writeConfig("{\"INTER_AD_UNIT\":\"b\",\"MAX_CLICKS\":7}");
        // Advancing the main-looper clock by one poll interval lets the registry's poll see the
        // rewritten file; MAX_CLICKS is unchanged at 7, so INTER_AD_UNIT is the only key reported
        // as updated.
        ShadowLooper.idleMainLooper(ListenerRegistry.POLL_INTERVAL_MS, TimeUnit.MILLISECONDS);
        assertEquals("b", Vars.INTER_AD_UNIT);
        assertTrue(logs("lama.RemoteConfig").contains("updatedKeys:[INTER_AD_UNIT]"));
    }

    @Test
    public void applyUpdatesReadsActivatedOverDefaults() throws Exception {
        ConfigClient client = ConfigClient.getInstance();
        // RETRY_MAX_TIMEOUT_MS arrives as a string and is parsed to a long. MAX_CLICKS 4294967297
        // is 2^32 + 1, and narrowing it to int keeps the low 32 bits, giving 1.
        client.f.c.container = new d_2(new JSONObject("{\"RETRY_MAX_TIMEOUT_MS\":\"12345678901\","
                + "\"MAX_CLICKS\":4294967297,\"INTER_AD_UNIT\":\"unit\",\"NO_SUCH_VAR\":1,"
                + "\"P_ROUTE\":\"abc\",\"SPLASH_TIMEOUT_SEC\":\"x\"}"));
        // SPLASH_TIMEOUT_SEC is "x" in the client.f.c JSON, which isn't a number, so the 9 placed
        // here through client.f.d is used. P_ROUTE "abc" has no entry here and ends up 0.
        client.f.d.container = new d_2(new JSONObject("{\"SPLASH_TIMEOUT_SEC\":9,\"MAX_REQUESTS\":6}"));
        Vars.NATIVE_AD_UNIT = "keep";
        Vars.MAX_REQUESTS = 5;

        // Only keys in this set are applied. MAX_REQUESTS is present through f.d but missing from
        // the set, so it stays 5. NATIVE_AD_UNIT is in the set but in neither container, so it
        // keeps "keep".
        RemoteConfig.applyUpdates(new HashSet<>(Arrays.asList("RETRY_MAX_TIMEOUT_MS", "MAX_CLICKS",
                "INTER_AD_UNIT", "NO_SUCH_VAR", "P_ROUTE", "SPLASH_TIMEOUT_SEC", "NATIVE_AD_UNIT")));
        assertEquals(12345678901L, Vars.RETRY_MAX_TIMEOUT_MS);
        assertEquals(1, Vars.MAX_CLICKS);
        assertEquals("unit", Vars.INTER_AD_UNIT);
        assertEquals(0, Vars.P_ROUTE);
        assertEquals(9, Vars.SPLASH_TIMEOUT_SEC);
        assertEquals("keep", Vars.NATIVE_AD_UNIT);
        assertEquals(5, Vars.MAX_REQUESTS);
        // NO_SUCH_VAR names no Vars field; it is logged and skipped without stopping the other
        // keys.
        assertTrue(logs("lama.RemoteConfig").contains("Unknown field NO_SUCH_VAR"));

        // The getters read the same containers: MAX_REQUESTS comes back as "6" from the f.d JSON.
        // A key found nowhere gives an empty string or 0, plus a log line under the
        // FirebaseRemoteConfig tag.
        assertEquals("6", RemoteConfig.getString("MAX_REQUESTS"));
        assertEquals("", RemoteConfig.getString("MISSING"));
        assertEquals(0L, RemoteConfig.getLong("MISSING"));
        assertTrue(logs("FirebaseRemoteConfig").contains("No value of type 'Long' exists for parameter key 'MISSING'."));
    }
}
