package app.ads;

import com.belroren.BaseAdManager;

import app.core.ib;

/**
 * Hooked to one ad as its paid event listener; the ad's revenue goes to adListener.
 */
public final class PaidEventForwarder implements f1.t_2 {
    public BaseAdManager adListener;

    public static PaidEventForwarder ofRewarded(ib ad) {
        PaidEventForwarder forwarder = new PaidEventForwarder();
        ad.d(forwarder);
        return forwarder;
    }

    public static PaidEventForwarder ofInterstitial(i1.a_2 ad) {
        PaidEventForwarder forwarder = new PaidEventForwarder();
        ad.d(forwarder);
        return forwarder;
    }

    @Override
    public final void a(long valueMicros, String currencyCode) {
        if (adListener != null) adListener.reportPaid(valueMicros, currencyCode);
    }
}
