/*
 * Receives full-screen callbacks for an app-open ad and forwards them to its AppOpenManager.
 * Clicks go to the click limiter and the click report, and impressions go to the impression
 * report. Showed, dismiss and failedToShow become analytics events. Both dismiss and failure to
 * show release the ad, run the pending action with false and then start a new load, in that order.
 */
package app.ads;

import android.util.Log;

import com.belroren.AppOpenManager;
import com.yandex.metrica.YandexMetrica;

import k2.e0_2;

public final class AppOpenAdListener extends e0_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenAdListener(AppOpenManager manager) {
        this.appOpenManager = manager;
    }

    /**
     * The one-letter overrides are the listener callbacks; the log text in each names the event it
     * handles.
     */
    @Override
    public final void x() {
        Log.d("lama.AppOpenManager", "onAdClicked");
        this.appOpenManager.clickLimiter.onClick();
        this.appOpenManager.reportClick();
    }

    @Override
    public final void y() {
        Log.d("lama.AppOpenManager", "onAdDismissedFullScreenContent");
        YandexMetrica.reportEvent(this.appOpenManager.eventName("dismiss"));
        this.appOpenManager.releaseAd("", "");
        this.appOpenManager.runPendingAction(false);
        this.appOpenManager.loadNow();
    }

    @Override
    public final void z(s1.n_2 adError) {
        Log.d("lama.AppOpenManager", c3.m.t("onAdFailedToShowFullScreenContent: ").append(adError.c).toString());
        this.appOpenManager.releaseAd("", "");
        YandexMetrica.reportEvent(this.appOpenManager.eventName("failedToShow"));
        this.appOpenManager.runPendingAction(false);
        this.appOpenManager.loadNow();
    }

    @Override
    public final void A() {
        Log.d("lama.AppOpenManager", "onAdImpression");
        this.appOpenManager.reportImpression();
    }

    @Override
    public final void B() {
        Log.d("lama.AppOpenManager", "onAdShowedFullScreenContent");
        YandexMetrica.reportEvent(this.appOpenManager.eventName("showed"));
    }
}
