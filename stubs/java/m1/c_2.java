// Stand-in for the ad SDK's NativeAd (Google Mobile Ads): its assets (null when the ad has none).
package m1;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    public String headline;
    public String body;
    public String callToAction;
    public String price;
    public String store;
    public String advertiser;
    public Double starRating;
    public Drawable icon;

    /** Requests a native ad for the ad unit; the result goes to the callback. */
    public static void b(android.content.Context context, String adUnitId, y0.e_2 request, a1.a_2 callback) {
        f1.g_2.load(context, adUnitId, new f1.e3_2(2), request.request, callback);
    }
}
