/*
 * Delivers one load outcome, success or failure, to the ad manager that asked for it. The manager
 * is picked by the type code of the TypedAdCallback: 0 is app-open, 1 is interstitial, and any
 * other value is native. The dispatched flag lets only the first outcome through, so a success
 * that arrives after a timeout failure is dropped, and so is a second failure. scheduleFailure
 * arms that timeout on the calling thread's looper.
 */
package app.ads;

import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.belroren.AppOpenManager;
import com.belroren.InterstitialAdManager;
import com.belroren.NativeAdManager;

import app.core.ib;
import app.core.on;

import h1.j0_2;

public abstract class AdLoadCallback {
    /**
     * Set by whichever of onAdLoaded or onFailed runs first; AppOpenAdLoader reads it to queue ads
     * that arrive after the outcome was decided.
     */
    public boolean dispatched;

    public final void onAdLoaded(final Object adObject) {
        if (this.dispatched) return;
        this.dispatched = true;
        // Precondition: this must be a TypedAdCallback, or the cast throws ClassCastException
        // before anything is delivered.
        TypedAdCallback callback = (TypedAdCallback) this;
        switch (callback.type) {
            default: {
                m1.c_2 nativeAd = (m1.c_2) adObject;
                Log.d("lama.NativeManager", c3.m.t("Ad was loaded. ").append(callback.request).toString());
                NativeAdManager manager = (NativeAdManager) callback.owner;
                // The ad is stored on the manager before onLoaded is called, so the handler runs
                // with the new ad already in place.
                manager.ad = nativeAd;
                manager.onLoaded(callback.request);

                return;
            }
            case 1: {
                i1.a_2 interstitialAd = (i1.a_2) adObject;
                Log.d("lama.InterstitialM", c3.m.t("Ad was loaded. ").append(callback.request).toString());
                InterstitialAdManager manager = (InterstitialAdManager) callback.owner;
                manager.ad = interstitialAd;
                manager.onLoaded(callback.request);

                return;
            }
            case 0: {
                ib appOpenAd = (ib) adObject;
                Log.d("lama.AppOpenManager", c3.m.t("Ad was loaded. ").append(callback.request).toString());
                AppOpenManager manager = (AppOpenManager) callback.owner;
                manager.ad = appOpenAd;
                manager.onLoaded(callback.request);

                return;
            }
        }
    }

    public final void onFailed(String reason) {
        if (this.dispatched) return;
        this.dispatched = true;
        TypedAdCallback callback = (TypedAdCallback) this;
        switch (callback.type) {
            default: {
                Log.d("lama.NativeManager", "onAdFailedToLoad: " + reason + " " + callback.request);

                // Calls w on the held ad's inner object before dropping the reference; a
                // RemoteException there is only logged, and the failure is still passed to the
                // manager.
                Object object = ((NativeAdManager) callback.owner).ad;
                if (object != null) {
                    on nativeAdImpl = (on) object;
                    try {
                        nativeAdImpl.a.w();
                    } catch (RemoteException e) {
                        j0_2.h("", e);
                    }
                }
                NativeAdManager manager = (NativeAdManager) callback.owner;
                manager.ad = null;
                manager.onLoadFailed(reason);

                return;
            }
            case 1: {
                Log.d("lama.InterstitialM", "onAdFailedToLoad: " + reason + " " + callback.request);

                ((InterstitialAdManager) callback.owner).destroy();

                ((InterstitialAdManager) callback.owner).onLoadFailed(reason);

                return;
            }
            case 0: {
                Log.d("lama.AppOpenManager", "onAdFailedToLoad: " + reason + " " + callback.request);

                AppOpenManager manager = (AppOpenManager) callback.owner;
                manager.ad = null;
                manager.onLoadFailed(reason);

                return;
            }
        }
    }

    /**
     * Posts a DelayedLogTask that calls onFailed with the reason plus the delay, e.g. "timeout"
     * and 5000 give "timeout 5000ms"; if the ad has already loaded, dispatched turns it into a
     * no-op. new Handler() binds to the current thread's Looper, so the caller needs one.
     */
    public final void scheduleFailure(long delayMs, String reason) {
        new Handler().postDelayed(new DelayedLogTask(this, reason, delayMs), delayMs);
    }
}
