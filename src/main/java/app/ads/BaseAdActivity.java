/*
 * Base activity that ties screens to the application's ad managers. It builds screen-scoped event
 * names, reloads all managers, gates work on a shared initializer, shows native ads through a
 * timer and cleans them up on destroy. runWhenReady either runs its wrapper at once or starts the
 * initializer's request and leaves the wrapper to its callbacks. stopped follows onStart and
 * onStop so that ad listeners can skip UI work while the screen is hidden.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belroren.AppOpenComponents;
import com.belroren.BaseAdManager;
import com.belroren.NativeAdManager;
import com.belroren.RemoteConfig;
import com.yandex.metrica.YandexMetrica;

import app.core.on;

import h1.j0_2;

import java.util.Objects;

import k2.b1_2;
import k2.g1_2;

import o2.k4_2;

public abstract class BaseAdActivity extends Activity {
    /**
     * Shared by all activities and created in the first onCreate; runWhenReady needs it non-null.
     */
    public static b1_2 initializer;

    public AppOpenComponents adHolder;
    public k4_2 nativeAdHolder;
    /**
     * True while runWhenReady waits on the initializer; ActivityRunnable clears it.
     */
    public boolean pendingLoad = false;
    public boolean stopped = false;

    public abstract String getScreenName();

    /**
     * E.g. screen "Main" with segments "ad" and "show" gives "Main.ad.show"; with no segments it
     * gives just the screen name.
     */
    public final String buildEventName(String... pathSegments) {
        StringBuilder sb = new StringBuilder(getScreenName());
        for (String segment : pathSegments) sb.append(".").append(segment);
        return sb.toString();
    }

    public final void runDelayed(Runnable action, long delayMs) {
        new Handler().postDelayed(new s0.f_2(this, action, 8), delayMs);
    }

    public final void reportButtonPress(View view) {
        // Only a TextView or a subclass such as Button has a label to report; other views are
        // ignored.
        if (!(view instanceof TextView)) return;
        TextView textView = (TextView)view;
        try {
            String buttonLabel = textView.getText().toString();
            YandexMetrica.reportEvent(getLocalClassName() + "." + buttonLabel + " PRESSED");
        } catch (Exception e) {
            Log.e("reportButtonPress", e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adHolder = ((AdsApplication)getApplication()).adManager;

        if (initializer == null) initializer = (b1_2)k2.c_2.a(this).l.a();
    }

    /**
     * Resets each manager's retry delay to the configured minimum and its retry count to zero
     * before loading, so these loads start without backoff from earlier failures.
     */
    public void loadAds() {
        Log.d("LamaActivity", "loadAds");
        for (BaseAdManager baseAdManager : adHolder.managers) {
            baseAdManager.retryDelay = RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS;
            baseAdManager.retryCount = 0L;
            baseAdManager.loadNow();
        }
    }

    /**
     * Either path ends in ActivityRunnable, which runs loadAds before the action.
     */
    public final void runWhenReady(ChainedRunnable action) {
        ActivityRunnable wrapper = new ActivityRunnable(this, action);
        if (initializer.a()) {
            wrapper.run();
        } else {
            pendingLoad = true;
            t2.c_2 errorHandler = new t2.c_2();
            errorHandler.c = null;
            t2.c_2 adapter = new t2.c_2(errorHandler);
            b1_2 initializer = BaseAdActivity.initializer;
            s0.k_2 onError = new s0.k_2(this, wrapper, 6);
            c3.a_2 onConsent = new c3.a_2(wrapper, 16);

            // d is set while holding the lock on c, before the request is queued on uc's executor.
            synchronized (initializer.c) {
                initializer.d = true;
            }
            g1_2 uc = initializer.b;
            Objects.requireNonNull(uc);
            uc.c.execute(new e0.n_2(uc, this, adapter, onError, onConsent));
        }
    }

    public final void tryToShowNativeAd() {
        YandexMetrica.reportEvent(getLocalClassName() + ".TryToShowNativeAd");
        NativeAdManager nativeAdManager = adHolder.nativeManager;
        Objects.requireNonNull(nativeAdManager);

        k4_2 nativeAdHolder = new k4_2();
        // The timer gets 100 s (100 * 1000 ms) and the same holder; slot a keeps the timer so
        // onDestroy can cancel it.
        nativeAdHolder.a = new NativeAdTimer(nativeAdManager, 100 * 1000L, nativeAdHolder, this).start();
        this.nativeAdHolder = nativeAdHolder;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.stopped = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.stopped = true;
    }

    @Override
    public final void onDestroy() {
        // Cancels the native ad timer and calls w on any native ad in slot b; any exception is
        // printed, so super.onDestroy still runs.
        if (this.nativeAdHolder != null) {
            try {
                Object timer = this.nativeAdHolder.a;
                if (timer != null) ((CountDownTimer) timer).cancel();

                Object nativeAd = this.nativeAdHolder.b;
                if (nativeAd != null) {
                    on nativeAdImpl = (on) nativeAd;
                    try {
                        nativeAdImpl.a.w();
                    } catch (RemoteException remoteException) {
                        j0_2.h("", remoteException);
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
