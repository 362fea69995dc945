// Stand-in for the ad SDK's InterstitialAd (Google Mobile Ads): b(...) loads one, c(activity) shows it, d sets
// the paid event listener.
package i1;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    public static void b(Context context, String adUnitId, y0.e_2 request, a1.a_2 callback) {
        // Skips the ad SDK's null and main-thread checks.
        f1.g_2.load(context, adUnitId, new f1.e3_2(1), request.request, callback);
    }

    public abstract void c(Activity activity);

    public abstract void d(f1.t_2 listener);
}
