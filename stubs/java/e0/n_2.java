// Stand-in for the consent SDK's consent info update (UMP), with no network: consent is not required, so the
// update succeeds (ads may be requested) and onConsent runs; an activity that is finishing gets an error instead.
package e0;

import android.app.Activity;

import k2.g1_2;

public final class n_2 implements Runnable {
    public final g1_2 a;
    public final Activity b;
    public final t2.c_2 c;
    public final s0.k_2 d;
    public final c3.a_2 e;

    public n_2(g1_2 a, Activity b, t2.c_2 c, s0.k_2 d, c3.a_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void run() {
        if (b.isFinishing()) {
            // 3 is the consent SDK's "invalid operation" error code.
            d.a(new t2.d_2("The consent info update needs an active activity.", 3));
            return;
        }
        a.updated = true;
        e.run();
    }
}
