// Stand-in for the ad SDK's log helper (Google Mobile Ads).
package h1;

import android.util.Log;

public final class j0_2 {
    public static void l(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void h(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
