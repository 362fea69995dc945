// Stand-in for the ad SDK's native ad (Google Mobile Ads): a blank ad; a is its remote, a.w() destroys it.
package app.core;

import f1.j0_2;

public final class on extends m1.c_2 {
    public final j0_2 a;

    public on(j0_2 a) {
        this.a = a;
        headline = "Blank ad";
        body = "";
        callToAction = "Open";
    }
}
