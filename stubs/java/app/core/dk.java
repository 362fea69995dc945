// Stand-in for the ad SDK's interstitial ad (Google Mobile Ads): c is its remote, c(activity) shows it.
package app.core;

import android.app.Activity;
import android.os.RemoteException;

import f1.j0_2;
import f1.t_2;

public final class dk extends i1.a_2 {
    public final j0_2 c;

    public dk(j0_2 c) {
        this.c = c;
    }

    @Override
    public void c(Activity activity) {
        try {
            c.N0(new c2.b_2(activity), c.e);
        } catch (RemoteException e) {
            h1.j0_2.l("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void d(t_2 listener) {
        c.paid = listener;
    }
}
