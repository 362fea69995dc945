// Stand-in for Play services' precondition checks (Google Mobile Ads): null and main-thread checks.
package d2;

import android.os.Looper;

public final class g_2 {
    public static void l(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static void f(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
