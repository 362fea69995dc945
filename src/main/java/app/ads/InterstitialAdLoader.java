/*
 * Routes interstitial load results to the manager's timeout callback, first attaching the manager
 * as the paid-event listener. There is no queue here, so an ad that arrives after the callback
 * fired is dropped by dispatched.
 */
package app.ads;

import com.belroren.InterstitialAdManager;

public final class InterstitialAdLoader extends a1.a_2 {
    public final InterstitialAdManager interstitialManager;

    public InterstitialAdLoader(InterstitialAdManager manager) {
        interstitialManager = manager;
    }

    @Override
    public final void l(y0.k_2 error) {
        interstitialManager.timeoutTask.onFailed(error.c);
    }

    @Override
    public final void m(Object obj) {
        i1.a_2 ad = (i1.a_2) obj;
        try { PaidEventForwarder.ofInterstitial(ad).adListener = interstitialManager; }
        catch (Exception ignored) {}
        interstitialManager.timeoutTask.onAdLoaded(ad);
    }
}
