package com.belroren;

import android.util.Log;

import app.ads.AdRequest;
import app.ads.AdsApplication;
import app.ads.EventReporter;
import app.ads.InterstitialAdLoader;
import app.ads.TypedAdCallback;

public final class InterstitialAdManager extends BaseAdManager {
    static final String TAG = "lama.InterstitialM";
    public TypedAdCallback timeoutTask;
    public boolean isShowing;

    public InterstitialAdManager(AdsApplication application) {
        super(application, "INTER");
    }

    @Override
    public final String genName() {
        return "InterstitialManager";
    }

    @Override
    public final void load() {
        AdRequest request = beginLoad(TAG);
        if (request == null) return;
        // The first of the ad, the error and the timeout wins; a later ad is dropped.
        timeoutTask = new TypedAdCallback(this, request, 1);
        timeoutTask.scheduleFailure(RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS, eventName("LoadTimeout"));
        i1.a_2.b(host, adUnitId, request, new InterstitialAdLoader(this));
    }

    public final boolean canShow() {
        return isLoaded() && !isShowing && !clickLimiter.reached();
    }

    public final void afterShow() {
        reportShow();
    }

    public final void destroy() {
        ad = null;
        isShowing = false;
    }

    public final void destroyAd(String reasonShort, String reason) {
        if (ad != null || isShowing) {
            Log.d(TAG, "destroyAd");
            destroy();
            EventReporter.reportEvent("destroyAd", "reasonShort", reasonShort, "reason", reason);
        }
    }
}
