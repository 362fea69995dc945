// Stand-in for the ad SDK's "create ad manager" call (Google Mobile Ads): d(ctx, false) gives the remote ad
// manager for an ad unit and format; load(...) requests an ad through it.
package f1;

import android.content.Context;
import android.os.RemoteException;

import app.core.hb;
import app.core.ol;

public final class g_2 {
    public final e3_2 format;
    public final String adUnitId;

    public g_2(Object client, Context context, e3_2 format, String adUnitId, ol adapterCreator) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remoteOnly) {
        return new j0_2(adUnitId, format.a);
    }

    /** Requests an ad of the format for the ad unit; the result goes to the callback. */
    public static void load(Context context, String adUnitId, e3_2 format, d2_2 request, a1.a_2 callback) {
        j0_2 remote = (j0_2) new g_2(p_2.f.b, context, format, adUnitId, new ol()).d(context, false);
        try {
            remote.Q2(new hb(callback, adUnitId));
            remote.x2(request);
        } catch (RemoteException e) {
            h1.j0_2.l("#007 Could not call remote method.", e);
        }
    }
}
