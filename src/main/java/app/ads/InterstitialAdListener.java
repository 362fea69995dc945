/*
 * Handles full-screen callbacks for an interstitial ad shown from an activity. Clicks and
 * impressions go to the manager's reports, and showed, dismiss and failedToShow become analytics
 * events. On dismiss or failure to show it destroys the ad, starts a new load and then runs
 * onClosed, but only if the activity is not stopped.
 */
package app.ads;

import android.util.Log;

import com.yandex.metrica.YandexMetrica;

import k2.e0_2;

import com.belroren.InterstitialAdManager;

import app.ui.FilesRunner;

public final class InterstitialAdListener extends e0_2 {
    public final InterstitialAdManager manager;
    public final BaseAdActivity activity;
    public final FilesRunner onClosed;

    public InterstitialAdListener(InterstitialAdManager manager, BaseAdActivity activity, FilesRunner onClosed) {
        this.manager = manager;
        this.activity = activity;
        this.onClosed = onClosed;
    }

    @Override
    public final void x() {
        Log.d("lama.InterstitialM", "Ad was clicked.");
        this.manager.clickLimiter.onClick();
        this.manager.reportClick();
    }

    @Override
    public final void y() {
        Log.d("lama.InterstitialM", "Ad dismissed fullscreen content.");
        YandexMetrica.reportEvent(this.manager.eventName("dismiss"));
        this.manager.destroy();
        this.manager.loadNow();
        // When the activity is stopped at close time, onClosed is skipped, not deferred.
        if (!this.activity.stopped) this.onClosed.run();
    }

    @Override
    public final void z(s1.n_2 adError) {
        // Logged as an error, unlike the other callbacks; adError itself is not read.
        Log.e("lama.InterstitialM", "Ad failed to show fullscreen content.");
        YandexMetrica.reportEvent(this.manager.eventName("failedToShow"));
        this.manager.destroy();
        this.manager.loadNow();
        if (!this.activity.stopped) this.onClosed.run();
    }

    @Override
    public final void A() {
        Log.d("lama.InterstitialM", "Ad recorded an impression.");
        this.manager.reportImpression();
    }

    @Override
    public final void B() {
        Log.d("lama.InterstitialM", "Ad showed fullscreen content.");
        YandexMetrica.reportEvent(this.manager.eventName("showed"));
    }
}
