// Stand-in for the consent SDK's component holder (UMP): a(context).l.a() gives the app's consent information.
package k2;

import android.content.Context;

public final class c_2 {
    private static c_2 instance;
    public final Context context;
    public final Provider l = new Provider();

    private c_2(Context context) {
        this.context = context;
    }

    public static synchronized c_2 a(Context context) {
        // One holder per application.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new c_2(app);
        return instance;
    }

    public static final class Provider {
        private final b1_2 info = new b1_2();

        public Object a() {
            return info;
        }
    }
}
