// Stand-in for the ad SDK's app-open ad (Google Mobile Ads): a is its remote, c holds the full-screen callback.
package app.core;

import f1.j0_2;
import f1.s_2;
import f1.t_2;

public final class ib {
    public final j0_2 a;
    public final s_2 c = new s_2(null);

    public ib(j0_2 a) {
        this.a = a;
    }

    /** Sets the paid event listener. */
    public void d(t_2 listener) {
        a.paid = listener;
    }
}
