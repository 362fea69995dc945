// Stand-in for the ad SDK's background app-open load (Google Mobile Ads): sends the request off the main thread.
package x;

import android.content.Context;

public final class d_2 implements Runnable {
    public final Context a;
    public final String b;
    public final y0.e_2 c;
    public final a1.a_2 d;

    public d_2(Context a, String b, y0.e_2 c, a1.a_2 d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        f1.g_2.load(a, b, f1.e3_2.d(), c.request, d);
    }
}
