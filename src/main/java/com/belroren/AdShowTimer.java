package com.belroren;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;

import app.core.ib;

import h1.j0_2;

import app.ads.AppOpenAdListener;

public final class AdShowTimer extends CountDownTimer {
    public final AppOpenManager manager;

    /**
     * Instantiate timer.
     *
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     */
    public AdShowTimer(AppOpenManager manager, long millisInFuture) {
        // The timer ticks every 100 ms. A show is attempted on the first tick where canShowAd
        // holds.
        super(millisInFuture, 100);
        this.manager = manager;
    }

    @Override
    public final void onFinish() {
        //force the pending action if timer expires and no ad is being shown
        if (!manager.ready) {
            // This forced run ignores whether the activity is stopped.
            manager.runPendingAction(true);
        }
        // onTick also calls onFinish, so cancelling here stops further ticks.
        if (manager.timer != null) {
            try {
                manager.timer.cancel();
            } catch (Exception ignored) {
            }

            manager.timer = null;
        }
    }

    @Override
    public final void onTick(long l) {
        //check if not feasible remove timer
        if (manager.retryCount > RemoteConfig.Vars.RETRY_MAX_COUNT) {
            onFinish();
            return;
        }

        //looking to conditions
        if (!manager.canShowAd()) {
            return;
        }

        if (!manager.canShowAd()) { //last test
            Log.d(AppOpenManager.TAG, "Try to show but can't");
            return;
        }

        //stop the countDownTimer(s)
        if (manager.timer != null) {
            try {
                manager.timer.cancel();
            } catch (Exception ignored) {
            }

            manager.timer = null;
        }

        // Set before showing so that canShowAd turns false and currentActivity stops changing.
        manager.ready = true;
        final ib appOpenAd = (ib) manager.ad;
        // The listener is attached before the show call.
        appOpenAd.c.a = new AppOpenAdListener(manager);

        Log.d(AppOpenManager.TAG, new StringBuilder(128).append("appOpenAd.show hashCode = ").append(appOpenAd.hashCode()).toString());
        Activity activity = manager.currentActivity;
        try {
            appOpenAd.a.N0(new c2.b_2(activity), appOpenAd.c);
        } catch (RemoteException e) {
            j0_2.l("#007 Could not call remote method.", e);
        }
        manager.reportShow();
        // The count increases after every show attempt, even when the remote call throws.
        manager.showCount++;
    }
}
