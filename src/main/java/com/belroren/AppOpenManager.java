/*
 * Follows activity lifecycle callbacks to track the current activity and whether any activity is
 * resumed, requests an app open ad on the ON_START event, and shows it through an AdShowTimer
 * started by scheduleAction. load() passes a chain of gates and arms a timeout callback. It then
 * either feeds that callback a queued ad from pendingAds or sends a request whose result goes to
 * an AppOpenAdLoader. The ready flag is shared with AdShowTimer, which sets it when showing the
 * ad; while it is set, currentActivity stays fixed and scheduleAction runs its action at once.
 */
package com.belroren;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.b0_2;

import d2.g_2;

import app.core.al;
import app.core.gs;
import app.core.hb;
import app.core.ib;
import app.core.ol;
import app.core.sf;
import app.core.te;

import f1.d2_2;
import f1.e3_2;
import f1.j0_2;
import f1.p_2;
import f1.r_2;

import java.util.Timer;

import k2.b1_2;

import app.ads.AdRequest;
import app.ads.AppOpenAdLoader;
import app.ads.AdsApplication;
import app.ads.BaseAdActivity;
import app.ads.EventReporter;
import app.ads.PendingAdQueue;
import app.ads.TypedAdCallback;
import app.ads.ResetTask;
import app.ads.ScheduledRunnable;

/**
 * Loads app open ads when the app moves to foreground and shows them on schedule.
 */
public class AppOpenManager extends BaseAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    static final String TAG = "lama.AppOpenManager";
    public Activity currentActivity;
    public ScheduledRunnable pendingAction;
    public CountDownTimer timer;
    public TypedAdCallback loadTimer;
    /**
     * Static, so it is one flag for the whole process: any activity's resume sets it, any
     * activity's pause clears it, and canShowAd requires it.
     */
    public static boolean resumed = false;
    public final PendingAdQueue pendingAds = new PendingAdQueue();

    /**
     * Constructor.
     *
     * @param application
     */
    public AppOpenManager(AdsApplication application) {
        super(application, "APP_OPEN");

        application.registerActivityLifecycleCallbacks(this);
        b0_2.i.f.g1(this);
    }

    @Override
    public final void load() {
        // Nothing is requested until some activity has started, because onActivityStarted is the
        // only place currentActivity is set.
        if (currentActivity == null) return;

        //ads are loaded only from an ad-aware activity
        if (!(currentActivity instanceof BaseAdActivity)) return;

        b1_2 loadGate = BaseAdActivity.initializer;
        if (loadGate == null || !loadGate.a()) return;

        //check criteria
        if (loading || isLoaded() || !hasAdUnit()) return;

        if (ClickLimiter.isLimited()) {
            return;
        }

        if (requestLimiter.isLimited()) {
            return;
        }

        Log.d(TAG, "load()");

        // Set before any request, so a repeated load() or onMoveToForeground stops at the loading
        // check above until the flag is cleared.
        loading = true;

        AdRequest adRequest = AdRequest.make();
        onRequested(adRequest);

        requestLimiter.onRequest();

        //start timer
        loadTimer = new TypedAdCallback(this, adRequest, 0);
        // Armed before either path below, with AD_LOAD_TIMEOUT_MS, which is 15000 by default.
        loadTimer.scheduleFailure(RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS, eventName("LoadTimeout"));

        //an ad is already waiting - use it
        if (!pendingAds.isEmpty()) {
            // A queued ad goes straight to the new callback: no network request is made and no
            // ResetTask is scheduled.
            ib pendingAd = (ib) pendingAds.pop();
            loadTimer.onAdLoaded(pendingAd);
            return;
        }

        // The target reads the loadTimer field when an ad arrives, so later arrivals reach the
        // newest callback.
        pendingAds.pendingTarget = new c3.a_2(this, 0);
        // Runs on its own Timer after the same timeout as the load callback.
        new Timer().schedule(new ResetTask(pendingAds), RemoteConfig.Vars.AD_LOAD_TIMEOUT_MS);

        AdsApplication context = host;
        String adUnitId = this.adUnitId;
        AppOpenAdLoader appOpenAdLoader = new AppOpenAdLoader(this);

        g_2.l(context, "Context cannot be null.");
        g_2.l(adUnitId, "adUnitId cannot be null.");
        g_2.f("#008 Must be called on the main UI thread.");

        te.a(context);
        // Both branches deliver the result to appOpenAdLoader; which one runs depends only on the
        // two flag reads.
        if (((Boolean) sf.d.n()).booleanValue() && ((Boolean) r_2.d.c.a(te.K8)).booleanValue()) {
            gs.b.execute(new x.d_2(context, adUnitId, adRequest, appOpenAdLoader, 2));
        } else {
            d2_2 request = adRequest.request;
            ol adapterCreator = new ol();
            al parcelFactory = al.K;
            try {
                j0_2 adManager = (j0_2) new f1.g_2(p_2.f.b, context, e3_2.d(), adUnitId, adapterCreator).d(context, false);
                if (adManager != null) {
                    adManager.Q2(new hb(appOpenAdLoader, adUnitId));
                    adManager.x2(parcelFactory.s(context, request));
                }
            } catch (RemoteException e) {
                h1.j0_2.l("#007 Could not call remote method.", e);
            }
        }
    }

    public final void releaseAd(String reasonShort, String reason) {
        if (ad != null || ready) {
            Log.d(TAG, "destroyAd");
            // Disassociate and destroy the current which is completed or
            // no longer being shown.
            ad = null;
            ready = false;

            // Both reasons must be non-null; the event is reported only when at least one is
            // non-empty, so releaseAd("", "") clears without reporting.
            if (!reason.isEmpty() || !reasonShort.isEmpty()) {
                EventReporter.reportEvent("destroyAd", "reasonShort", reasonShort, "reason", reason);
            }
        }
    }

    @Override
    public final String genName() {
        return "AppOpenManager";
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Requires onActivityStarted to have run first, since currentActivity is read here without
        // a null check.
        Log.d(TAG, new StringBuilder("onMoveToForeground.").append(currentActivity.getLocalClassName()).toString());
        if (!isLoaded()) {
            if (!loading) {
                load();
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        logLifecycle("onActivityStarted", activity);

        //keep the current activity unless an ad is being shown
        if (!ready) {
            // While ready is set, activities that start do not replace the one the ad was shown
            // on.
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        logLifecycle("onActivityResumed", activity);
        resumed = true;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        logLifecycle("onActivityStopped", activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        logLifecycle("onActivityCreated", activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        logLifecycle("onActivityPaused", activity);
        resumed = false;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        logLifecycle("onActivitySaveInstanceState", activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        logLifecycle("onActivityDestroyed", activity);
    }

    @Override
    public final boolean isLoaded() {
        return ad != null
                && isFresh();
    }

    public final boolean canShowAd() {
        // Every condition must hold: a fresh ad and a current activity are not enough while an ad
        // is already showing or an activity is paused.
        return isLoaded() && currentActivity != null && !ready && resumed && !ClickLimiter.isLimited();
    }

    public final void logLifecycle(String event, Activity activity) {
        Log.d(TAG, new StringBuilder(128).append(activity.getLocalClassName()).append(".").append(event).toString());
    }

    /** Run the pending action unless the activity is gone or, when not forced, stopped. */
    public final void runPendingAction(boolean alwaysRunNextTime) {
        // These early returns leave pendingAction set, so a later call may still run it.
        if (pendingAction == null ||
                (currentActivity != null && (currentActivity.isDestroyed() || currentActivity.isFinishing()))) {
            //no pending
            //activity destroyed or finishing
            return;
        }

        // Only an unforced call waits for a stopped BaseAdActivity; AdShowTimer.onFinish forces
        // the call when it expires without having shown an ad.
        if (!alwaysRunNextTime && currentActivity != null) {
            if ((currentActivity instanceof BaseAdActivity)) {
                if (((BaseAdActivity) currentActivity).stopped) {
                    return;
                }
            }
        }

        pendingAction.run();
        // Cleared after running, so each scheduled action runs at most once; if run() throws, it
        // stays set.
        pendingAction = null;
    }

    public final void scheduleAction(int delayInSeconds, ScheduledRunnable onAdMustBeShown) {
        // With an ad already on screen the action runs at once and no timer is started.
        if (ready) {
            onAdMustBeShown.run();
            return;
        }

        //schedule delayed(canceled) ad
        pendingAction = onAdMustBeShown;
        // A timer left from an earlier call would show another ad once this one is dismissed.
        if (timer != null) timer.cancel();
        // The delay is widened to long before multiplying, so 5 seconds gives a 5000 ms countdown
        // that ticks every 100 ms while AdShowTimer checks canShowAd.
        timer = new AdShowTimer(this, delayInSeconds * 1000L).start();
    }
}
