/*
 * Receives app-open load results. An error fails the manager's load timer with the error's c text.
 * A loaded ad completes the timer or, if the timer has already fired, is pushed onto the manager's
 * pending queue.
 */
package app.ads;

import com.belroren.AppOpenManager;

import app.core.ib;

public final class AppOpenAdLoader extends a1.a_2 {
    public final AppOpenManager appOpenManager;

    @Override
    public final void l(y0.k_2 error) {
        this.appOpenManager.loadTimer.onFailed(error.c);
    }
    @Override
    public final void m(Object adObject) {
        ib ad = (ib)adObject;
        // A failure to attach the paid-event listener is ignored, so the ad is still delivered.
        try { PaidEventForwarder.ofRewarded(ad).adListener = this.appOpenManager; }
        catch (Exception ignored) {}
        AppOpenManager manager = this.appOpenManager;
        AdLoadCallback loadTimer = manager.loadTimer;
        // Once the callback has already fired, later ads are queued instead.
        if (loadTimer.dispatched) {
            manager.pendingAds.push(ad);
        } else {
            loadTimer.onAdLoaded(ad);
        }
    }

    public AppOpenAdLoader(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
