/*
 * Drives FilesActivity end to end on Robolectric's main looper and reads which layout it shows
 * from AppMetrica log messages rather than from its views. Each test reaches the screen either
 * through the ping notification the splash posts or through a plain link intent. It then waits in
 * 100 ms steps for the app-open ad chain to leave activity_splash. After that it checks the step2,
 * codec-check and step3 timings and the final hand-off, which starts an activity for LINK and
 * finishes. Shared statics are cleared through ScreensTest.reset, and all ad units start non-empty
 * so each test can blank the one it wants absent.
 */
package com.lormerix.videoplayer;

import static com.lormerix.videoplayer.ScreensTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.push.NotificationPoster;
import com.belroren.*;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** FilesActivity as the ping notification opens it, through step 2 to the hand-off. */
@RunWith(RobolectricTestRunner.class)
public class FilesFlowTest {
    static final String LAYOUT = "event FilesActivity.setContentView.";

    @Before
    public void setUp() {
        // reset runs as @Before only inside ScreensTest, so it is called here by hand to clear ad,
        // click, referrer, permission and download state.
        new ScreensTest().reset();
        // Marks the config as already fetched and gives every ad unit a non-empty value; a test
        // blanks one unit to take its no-ad branch.
        RemoteConfig.fetched = true;
        RemoteConfig.Vars.APP_OPEN_AD_UNIT = "app-open";
        RemoteConfig.Vars.INTER_AD_UNIT = "inter";
        RemoteConfig.Vars.NATIVE_AD_UNIT = "native";
        // With the permission granted, the splash posts the ping instead of asking for it.
        shadowOf(app()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        // Only fetched is cleared here; the ad units set above stay as they are.
        RemoteConfig.fetched = false;
    }

    static List<String> events() {
        return ShadowLog.getLogsForTag("AppMetrica").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** The layout FilesActivity last reported. */
    static String layout() {
        // Takes the last matching message, so after several layout changes it reports the current
        // one; "event FilesActivity.setContentView.step2" gives "step2". get() throws if
        // FilesActivity has logged no layout yet.
        return events().stream().filter(m -> m.startsWith(LAYOUT)).reduce((a, b) -> b).get().substring(LAYOUT.length());
    }

    /** Idles until the app-open ad's chain (at most 8 s) moves on. */
    static String routed() {
        // 90 steps of 100 ms allow 9 s, a second more than the chain's 8 s. If the layout never
        // moves on, activity_splash is returned and the caller's assert fails.
        for (int i = 0; i < 90 && layout().equals("activity_splash"); i++) idle(100);
        return layout();
    }

    /** The app opened with a link; a tap on the splash's ping opens FilesActivity. */
    static FilesActivity fromPing() {
        Robolectric.buildActivity(SplashActivity.class, new Intent().setData(Uri.parse(LINK))).setup();
        // Polls for up to 40 s in 100 ms steps until the ping exists.
        for (int i = 0; i < 400 && notifications().size() == 0; i++) idle(100);
        // The notification's PendingIntent keeps the intent it would send, so launching
        // FilesActivity with it reproduces a tap, screen extra included.
        Intent tap = shadowOf(notifications().getNotification(NotificationPoster.NOTIFICATION_ID).contentIntent).getSavedIntent();
        return Robolectric.buildActivity(FilesActivity.class, tap).setup().get();
    }

    static void assertHandOff(FilesActivity files, int button) {
        // started skips permission-request intents, so the intent checked is the one the button
        // started.
        files.findViewById(button).performClick();
        assertEquals(LINK, started(files).getDataString());
        assertTrue(files.isFinishing());
    }

    @Test
    public void pingOpensFilesThenNativeAdInterstitialStep3AndHandOff() {
        FilesActivity files = fromPing();
        // The IntentParams report carries the tap intent's extras, here the screen that posted the
        // ping.
        assertTrue(events().stream().anyMatch(m -> m.startsWith("event FilesActivity.IntentParams")
                && m.contains("\"screen\":\"SplashActivity\"")));
        assertEquals("step2", routed());
        assertEquals("app-open ad on splash and here", 2, events().stream().filter(m -> m.equals("event AppOpenManager.showed")).count());
        idle(100);
        // One more 100 ms step is needed before the native ad holder has its value for the tap
        // below.
        assertNotNull(files.nativeAdHolder.b);

        InterstitialAdManager inter = files.adHolder.interstitialManager;
        files.findViewById(R.id.back_to_video).performClick();
        // With a native ad present, the tap shows the interstitial once and stays on step2; step3
        // appears only after a further 1000 ms.
        assertEquals(1, inter.showCount);
        assertEquals("step2", layout());
        idle(1000);
        assertEquals("step3", layout());
        assertHandOff(files, R.id.close);
    }

    @Test
    public void noNativeAdShowsCodecCheckFor2500ms() {
        // An empty native unit routes to file_codec_check, which must last exactly 2500 ms: it is
        // still shown at 2300 and replaced by step2 after 200 more.
        RemoteConfig.Vars.NATIVE_AD_UNIT = "";
        FilesActivity files = fromPing();
        assertEquals("file_codec_check", routed());
        idle(2300);
        assertEquals("file_codec_check", layout());
        idle(200);
        assertEquals("step2", layout());
        // No native ad in the holder: the spinner, not the interstitial.
        files.findViewById(R.id.check_video).performClick();
        assertFalse(files.adHolder.interstitialManager.isShowing);
        assertEquals(View.VISIBLE, files.findViewById(R.id.check_progress).getVisibility());
    }

    @Test
    public void noInterstitialRunsSpinnerFor3sThenStep3() {
        RemoteConfig.Vars.INTER_AD_UNIT = "";
        // Opened from a link, without extras: the report still goes.
        FilesActivity files = Robolectric.buildActivity(FilesActivity.class, new Intent().setData(Uri.parse(LINK))).setup().get();
        // A link intent without extras still logs IntentParams, with an empty JSON object.
        assertTrue(events().contains("event FilesActivity.IntentParams {}"));
        assertEquals("step2", routed());

        View button = files.findViewById(R.id.check_video);
        button.performClick();
        // With no interstitial unit, the tap disables the button and shows the spinner. step3
        // appears at 3000 ms and not at 2999, so the delay is exact to the millisecond.
        assertFalse(button.isEnabled());
        assertEquals(View.VISIBLE, files.findViewById(R.id.check_progress).getVisibility());
        idle(2999);
        assertEquals("step2", layout());
        idle(1);
        assertEquals("step3", layout());
        assertHandOff(files, R.id.cont);
    }
}
