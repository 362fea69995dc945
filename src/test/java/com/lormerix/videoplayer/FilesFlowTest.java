package com.lormerix.videoplayer;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.push.NotificationPoster;
import com.belroren.ClickLimiter;
import com.belroren.InterstitialAdManager;
import com.belroren.RemoteConfig;
import com.ms.MyService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** FilesActivity as the ping notification opens it, through step 2 to the hand-off. */
@RunWith(RobolectricTestRunner.class)
public class FilesFlowTest {
    static final String LINK = "https://example.com/watch";

    @Before
    public void setUp() {
        MyService.referrer = null;
        ClickLimiter.allClicks.times.clear();
        RemoteConfig.fetched = true;
        RemoteConfig.Vars.APP_OPEN_AD_UNIT = "app-open";
        RemoteConfig.Vars.INTER_AD_UNIT = "inter";
        RemoteConfig.Vars.NATIVE_AD_UNIT = "native";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(POST_NOTIFICATIONS);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** FilesActivity's layouts so far, from the setContentView events it reports. */
    static List<String> layouts() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppMetrica"))
            if (item.msg.startsWith("event FilesActivity.setContentView."))
                names.add(item.msg.substring("event FilesActivity.setContentView.".length()));
        return names;
    }

    static String layout() {
        List<String> names = layouts();
        return names.get(names.size() - 1);
    }

    /** Idles until FilesActivity leaves its first layout; the app-open ad's chain ends within 8 s. */
    static String routed() {
        for (int i = 0; i < 90 && layout().equals("activity_splash"); i++) idle(100);
        return layout();
    }

    /** The app opened with a link; the splash posts the ping, and a tap on it opens FilesActivity. */
    static FilesActivity fromPing() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class).setData(Uri.parse(LINK))).setup();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 400 && shadowOf(nm).getNotification(NotificationPoster.NOTIFICATION_ID) == null; i++) idle(100);
        Intent tap = shadowOf(shadowOf(nm).getNotification(NotificationPoster.NOTIFICATION_ID).contentIntent).getSavedIntent();
        return Robolectric.buildActivity(FilesActivity.class, tap).setup().get();
    }

    static void click(FilesActivity files, int id) {
        files.findViewById(id).performClick();
    }

    @Test
    public void pingOpensFilesThenNativeAdInterstitialStep3AndHandOff() {
        FilesActivity files = fromPing();
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").stream().anyMatch(
                l -> l.msg.startsWith("event FilesActivity.IntentParams") && l.msg.contains("\"screen\":\"SplashActivity\"")));
        assertEquals("step2", routed());
        idle(100);
        assertNotNull("native ad bound", files.nativeAdHolder.b);
        assertEquals(View.VISIBLE, files.findViewById(R.id.ad_headline).getVisibility());

        InterstitialAdManager inter = files.adHolder.interstitialManager;
        click(files, R.id.back_to_video);
        assertTrue(inter.isShowing);
        assertEquals(1, inter.showCount);
        assertEquals("step2", layout());
        idle(1000);
        assertEquals("step3 once the interstitial closes", "step3", layout());

        click(files, R.id.close);
        Intent handOff = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handOff.getAction());
        assertEquals(LINK, handOff.getDataString());
        assertTrue(files.isFinishing());
    }

    @Test
    public void noNativeAdShowsCodecCheckFor2500ms() {
        RemoteConfig.Vars.NATIVE_AD_UNIT = "";
        FilesActivity files = fromPing();
        assertEquals("file_codec_check", routed());
        idle(2300);
        assertEquals("file_codec_check", layout());
        idle(200);
        assertEquals("step2", layout());

        // With no native ad in the holder the interstitial is not shown: the spinner runs instead.
        click(files, R.id.check_video);
        assertFalse(files.adHolder.interstitialManager.isShowing);
        assertEquals(View.VISIBLE, files.findViewById(R.id.check_progress).getVisibility());
    }

    @Test
    public void noInterstitialRunsSpinnerFor3sThenStep3() {
        RemoteConfig.Vars.INTER_AD_UNIT = "";
        FilesActivity files = Robolectric.buildActivity(FilesActivity.class).setup().get();
        // Opened without extras: the report still goes, empty.
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").stream().anyMatch(l -> l.msg.equals("event FilesActivity.IntentParams {}")));
        assertEquals("step2", routed());

        View button = files.findViewById(R.id.check_video);
        TextView text = files.findViewById(R.id.check_text);
        button.performClick();
        assertFalse(button.isEnabled());
        assertEquals(View.VISIBLE, files.findViewById(R.id.check_progress).getVisibility());
        assertEquals(View.INVISIBLE, text.getVisibility());
        idle(2999);
        assertEquals("step2", layout());
        idle(1);
        assertEquals("step3", layout());

        MyService.referrer = Uri.parse(LINK);
        click(files, R.id.cont);
        assertEquals(LINK, shadowOf(files).getNextStartedActivity().getDataString());
        assertTrue(files.isFinishing());
    }
}
