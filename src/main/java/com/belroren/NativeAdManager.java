package com.belroren;

import app.ads.AdRequest;
import app.ads.AdsApplication;
import app.ads.TypedAdCallback;

import app.core.on;

public final class NativeAdManager extends BaseAdManager {
    static final String TAG = "lama.NativeManager";
    public AppOpenManager appOpenManager;
    public TypedAdCallback timeoutTask;
    /** A native ad that came after its load timed out, kept for the next display. */
    public final AdSlot cachedAd = new AdSlot();
    /** The ad shown last; it may be shown once more (then consumed) while nothing newer is ready. */
    public final AdSlot backupAd = new AdSlot();
    public boolean consumed;

    public static final class AdSlot {
        public on ad;

        public final boolean isReady() {
            return ad != null && !ad.a.destroyed;
        }
    }

    public NativeAdManager(AdsApplication application) {
        super(application, "NATIVE");
    }

    @Override
    public final String genName() {
        return "NativeManager";
    }

    @Override
    public final void load() {
        AdRequest request = beginLoad(TAG);
        if (request == null) return;
        final TypedAdCallback callback = new TypedAdCallback(this, request, 2);
        timeoutTask = callback;
        callback.scheduleFailure(RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS, eventName("LoadTimeout"));
        m1.c_2.b(host, adUnitId, request, new a1.a_2() {
            @Override
            public void l(y0.k_2 error) {
                callback.onFailed(error.c);
            }

            @Override
            public void m(Object nativeAd) {
                if (callback.dispatched) cachedAd.ad = (on) nativeAd;
                else callback.onAdLoaded(nativeAd);
            }
        });
    }

    /**
     * The ad to bind next: the loaded one, else a late one, else the last one shown, once. None while an app
     * open ad is on screen, where a native ad would not be seen.
     */
    public final on take() {
        if (appOpenManager != null && appOpenManager.ready) return null;
        on next;
        if (isLoaded()) {
            next = (on) ad;
            ad = null;
        } else if (cachedAd.isReady()) {
            next = cachedAd.ad;
            cachedAd.ad = null;
        } else if (backupAd.isReady() && !consumed) {
            consumed = true;
            return backupAd.ad;
        } else {
            return null;
        }
        backupAd.ad = next;
        consumed = false;
        loadNow();
        return next;
    }
}
