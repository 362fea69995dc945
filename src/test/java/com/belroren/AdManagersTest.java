/*
 * Robolectric tests of the application's ad managers (app open, interstitial and native) covering
 * loading, showing, limits, retries and release, driven by real activities and by running the main
 * looper. setUp resets static state that lasts between tests, such as the consent initializer, the
 * fetch flag, click history and RemoteConfig.Vars limits, because the managers read them on each
 * call. Time is simulated with idle, which advances the paused main looper; one test also sleeps
 * in real time because its timeout runs on a java.util.Timer thread.
 */
package com.belroren;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ads.AdsApplication;
import app.ads.AppOpenAdListener;
import app.ads.BaseAdActivity;
import app.ads.InterstitialAdListener;
import app.ads.LogcatMonitor;
import app.core.on;
import com.lormerix.videoplayer.FilesActivity;
import com.lormerix.videoplayer.MainActivity;
import com.lormerix.videoplayer.R;
import com.lormerix.videoplayer.SplashActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    AdsApplication app;
    AppOpenComponents ads;

    @Before
    public void setUp() {
        // Cleared so the first activity of each test sets up its own initializer.
        BaseAdActivity.initializer = null;
        RemoteConfig.fetched = false;
        ClickLimiter.allClicks.times.clear();
        // Each test starts from these limits, and individual tests lower them before acting.
        RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS = 15000;
        RemoteConfig.Vars.MAX_REQUESTS_APP_OPEN = 5;
        RemoteConfig.Vars.MAX_CLICKS_INTER = 3;
        RemoteConfig.Vars.RETRY_MAX_COUNT = 4;
        RemoteConfig.Vars.RETRY_MAX_TIMEOUT_MS = 10000;
        app = (AdsApplication) RuntimeEnvironment.getApplication();
        ads = app.adManager;
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Advances the paused main looper by ms and runs every task due by then; 0 runs only what is
     * already due.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, MILLISECONDS);
    }

    /** MainActivity with consent given, so its loadAds has loaded all three ads. */
    MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty action is enough to start the consent update, and idle(0) runs the ad loads it
        // posts.
        main.runWhenReady(() -> { });
        idle(0);
        return main;
    }

    @Test
    public void appStartsAndSplashShowsAppOpenAdOnForegroundThenRoutes() {
        AppOpenManager manager = ads.appOpenManager;
        assertSame(manager, ads.nativeManager.appOpenManager);
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newIntent("link", new Intent()));
        assertEquals(1, ShadowLog.getLogsForTag("lama.Application").size());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        assertFalse(manager.loading);
        // ON_START: the app comes to the foreground.
        splash.start();
        assertTrue(manager.loading);
        splash.resume();
        // After 100 ms the ad is loaded and showing, and no activity has been started while it is
        // up.
        idle(100);
        assertTrue(manager.ready);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // The blank ad closes itself; the pending action routes on and the next ad loads.
        idle(f1.j0_2.SHOW_MS);
        assertFalse(manager.ready);
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // By now the manager has loaded the next ad and counted one show.
        assertTrue(manager.isLoaded());
        assertEquals(1, manager.showCount);
    }

    @Test
    public void aLaterScheduleReplacesTheEarlierShowTimer() {
        // The two actions add distinct amounts, so the total shows which ran: 1 for the first, 10
        // for the second.
        int[] runs = {0};
        ads.appOpenManager.scheduleAction(1, () -> runs[0] += 1);
        ads.appOpenManager.scheduleAction(3, () -> runs[0] += 10);
        // Had the first timer survived, its 1-second action would have added 1 by 2900 ms; at 3100
        // ms only the second action has run.
        idle(2900);
        assertEquals(0, runs[0]);
        idle(200);
        assertEquals(10, runs[0]);
    }

    @Test
    public void logcatLineOfServiceDisconnectReleasesTheAds() throws Exception {
        main();
        assertTrue(ads.appOpenManager.isLoaded() && ads.interstitialManager.isLoaded());
        // LOGCAT_LINES must name a writable file, which the monitor reads lines from; finally
        // deletes it so no later run sees the line.
        File lines = new File(System.getenv("LOGCAT_LINES"));
        Files.write(lines.toPath(), "W/Ads: onServiceDisconnected\n".getBytes());
        try {
            new LogcatMonitor(app).run();
        } finally {
            lines.delete();
        }
        assertNull(ads.appOpenManager.ad);
        assertNull(ads.interstitialManager.ad);
    }

    FilesActivity filesAtStep2() {
        FilesActivity files = Robolectric.buildActivity(FilesActivity.class).setup().get();
        idle(100);
        // At 100 ms the app open ad is showing over step 2, and idling SHOW_MS more lets it close.
        assertTrue(ads.appOpenManager.ready);
        idle(f1.j0_2.SHOW_MS);
        return files;
    }

    @Test
    public void nativeAdIsBoundIntoStep2() {
        FilesActivity files = filesAtStep2();
        on ad = (on) files.nativeAdHolder.b;
        // The ad's headline and call to action are copied into the bound views, and the price view
        // is hidden.
        assertEquals(ad.headline, ((TextView) files.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(ad.callToAction, ((TextView) files.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.GONE, files.findViewById(R.id.ad_price).getVisibility());
        // The shown ad is also kept as backupAd, and idle(0) lets a replacement native ad load.
        assertSame(ad, ads.nativeManager.backupAd.ad);
        idle(0);
        assertTrue(ads.nativeManager.isLoaded());
    }

    @Test
    public void interstitialShowsOnStep2ClickThenStep3AndReloads() {
        FilesActivity files = filesAtStep2();
        InterstitialAdManager inter = ads.interstitialManager;
        Object shown = inter.ad;
        assertTrue(inter.canShow());
        // The click shows the interstitial at once; R.id.cont does not exist until step 3 is built
        // after the ad closes.
        files.findViewById(R.id.check_video).performClick();
        assertTrue(inter.isShowing);
        assertEquals(1, inter.showCount);
        assertNull(files.findViewById(R.id.cont));
        idle(f1.j0_2.SHOW_MS);
        assertNotNull(files.findViewById(R.id.cont));
        assertFalse(inter.isShowing);
        assertTrue(inter.isLoaded());
        // A different ad object shows the manager reloaded, and the showed and dismiss events are
        // logged once each.
        assertNotSame(shown, inter.ad);
        assertEquals(2, ShadowLog.getLogsForTag("AppMetrica").stream().filter(l -> l.msg.equals("event InterstitialManager.showed")
                || l.msg.equals("event InterstitialManager.dismiss")).count());
    }

    @Test
    public void requestAndClickLimitsAndStaleAd() {
        // With at most 2 requests per period, the load inside main() and the load after the
        // release below use up both.
        RemoteConfig.Vars.MAX_REQUESTS_APP_OPEN = 2;
        RemoteConfig.Vars.MAX_CLICKS_INTER = 1;
        main();
        AppOpenManager manager = ads.appOpenManager;
        assertTrue(manager.isLoaded());
        manager.releaseAd("", "");
        manager.load();
        idle(0);
        assertTrue(manager.isLoaded());
        // A stale ad is not shown and is loaded anew, but the third request within the period waits.
        manager.loadTime -= BaseAdManager.MAX_AD_AGE_MS;
        assertFalse(manager.isLoaded());
        assertFalse(manager.canShowAd());
        // This third request in the period is refused; once MAX_REQUESTS_PERIOD_SEC_APP_OPEN
        // seconds pass, a new one goes through.
        manager.load();
        assertFalse(manager.loading);
        idle(RemoteConfig.Vars.MAX_REQUESTS_PERIOD_SEC_APP_OPEN * 1000L);
        manager.load();
        idle(0);
        assertTrue(manager.canShowAd());

        // One interstitial click reaches its own limit; three clicks of any kind reach the shared one.
        InterstitialAdManager inter = ads.interstitialManager;
        assertTrue(inter.canShow());
        // After a single x() on the interstitial listener, canShow turns false while
        // MAX_CLICKS_INTER is 1.
        new InterstitialAdListener(inter, null, null).x();
        assertFalse(inter.canShow());
        AppOpenAdListener appOpen = new AppOpenAdListener(manager);
        appOpen.x();
        assertTrue(manager.canShowAd());
        appOpen.x();
        assertFalse(manager.canShowAd());
        manager.releaseAd("", "");
        // Even after the release, a new load is not started.
        manager.load();
        assertFalse(manager.loading);
    }

    @Test
    public void timedOutLoadQueuesTheLateAdForTheRetry() throws InterruptedException {
        // A zero timeout makes the load time out at once, so the ad that arrives later goes into
        // pendingAds.
        RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS = 0;
        Robolectric.buildActivity(MainActivity.class).setup().get().runWhenReady(() -> { });
        AppOpenManager manager = ads.appOpenManager;
        // ResetTask, on a java.util.Timer, stops the target from waiting for the late ad.
        Thread.sleep(300);
        idle(0);
        assertNull(manager.ad);
        assertEquals(1, manager.pendingAds.size());
        // One retry is counted, and when it fires after RETRY_MIN_TIMEOUT_MS it uses the queued
        // ad, emptying pendingAds.
        assertEquals(1, manager.retryCount);
        idle(RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS);
        assertTrue(manager.isLoaded());
        assertTrue(manager.pendingAds.isEmpty());
    }

    @Test
    public void failedLoadsRetryWithGrowingDelayUpToTheCap() {
        RemoteConfig.Vars.RETRY_MAX_COUNT = 3;
        RemoteConfig.Vars.RETRY_MAX_TIMEOUT_MS = 1500;
        main();
        InterstitialAdManager inter = ads.interstitialManager;
        // Set after main() so the first loads succeed and only the reloads below time out.
        RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS = 0;
        inter.destroy();
        inter.loadNow();
        idle(0);
        // Every request adds a time to requestLimiter, so its size counts the requests made.
        int requests = inter.requestLimiter.times.size();
        // The first retry waits 1000 ms and later ones are held at the 1500 ms cap; three delays
        // match RETRY_MAX_COUNT of 3.
        long[] delays = {1000, 1500, 1500};
        for (long delay : delays) {
            // One millisecond early no new request has been made, and exactly at the delay one
            // has.
            idle(delay - 1);
            assertEquals(requests, inter.requestLimiter.times.size());
            idle(1);
            assertEquals(++requests, inter.requestLimiter.times.size());
        }
        assertTrue(inter.finished);
        // After the last retry nothing more is requested, however long the looper runs.
        idle(20000);
        assertEquals(requests, inter.requestLimiter.times.size());
        assertNull(inter.ad);
    }

    @Test
    public void runWhenReadyRunsAtOnceOrAfterTheConsentUpdate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        k2.b1_2 consent = BaseAdActivity.initializer;
        assertFalse(consent.a());
        assertFalse(ads.interstitialManager.loading);
        int[] runs = {0};
        // The first runWhenReady runs the action synchronously and also starts the interstitial
        // load.
        main.runWhenReady(() -> runs[0]++);
        assertEquals(1, runs[0]);
        assertTrue(consent.a() && consent.d);
        assertTrue(ads.interstitialManager.loading);
        // With d cleared, runWhenReady still runs the action and does not set d again.
        consent.d = false;
        main.runWhenReady(() -> runs[0]++);
        assertEquals(2, runs[0]);
        assertFalse(consent.d);

        // A failed update is logged, and the action still runs.
        BaseAdActivity.initializer = new k2.b1_2();
        // The update runs from a finishing activity with a fresh initializer, and exactly one
        // LamaActivity line starting with "3: " results.
        main.finish();
        main.runWhenReady(() -> runs[0]++);
        assertEquals(3, runs[0]);
        assertFalse(BaseAdActivity.initializer.a());
        assertEquals(1, ShadowLog.getLogsForTag("LamaActivity").stream().filter(l -> l.msg.startsWith("3: ")).count());
    }
}
