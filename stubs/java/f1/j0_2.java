// Stand-in for the ad SDK's remote ad manager (Google Mobile Ads), with no network: a request for a non-empty ad
// unit is filled with a blank ad of its format (0 app-open, 1 interstitial, 2 native), an empty unit fails; a
// shown ad calls the full-screen callbacks as a real show would and closes itself shortly after.
package f1;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.core.dk;
import app.core.hb;
import app.core.ib;
import app.core.on;

import k2.e0_2;

public final class j0_2 {
    /** How long the blank ad stays on screen before it closes itself. */
    public static final long SHOW_MS = 1000L;

    public final String adUnitId;
    public final int format;
    public a1.a_2 loadCallback;
    public s_2 e;
    public t_2 paid;
    public boolean shown;
    public boolean destroyed;

    public j0_2(String adUnitId, int format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void Q2(hb callback) throws RemoteException {
        loadCallback = callback.a;
    }

    public void x2(d2_2 request) throws RemoteException {
        final a1.a_2 callback = loadCallback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                callback.l(new y0.k_2(3, "No fill."));
            } else {
                callback.m(format == 0 ? new ib(this) : format == 1 ? new dk(this) : new on(this));
            }
        });
    }

    public void O1(s_2 callback) throws RemoteException {
        e = callback;
    }

    /** Shows the ad over the wrapped activity. */
    public void N0(c2.b_2 activity, s_2 callback) throws RemoteException {
        e = callback;
        Handler main = new Handler(Looper.getMainLooper());
        final String error = shown ? "The ad has already been shown." : destroyed ? "The ad has been destroyed." : null;
        shown = true;
        if (error != null) {
            main.post(() -> {
                if (listener() != null) listener().z(new s1.n_2(1, error));
            });
            return;
        }
        main.post(() -> {
            if (listener() != null) {
                listener().B();
                listener().A();
            }
            // The paid event here always reports zero micros in USD, where a served ad reports its
            // own estimated value and currency.
            if (paid != null) paid.a(0L, "USD");
        });
        main.postDelayed(() -> {
            if (listener() != null) listener().y();
        }, SHOW_MS);
    }

    public void w() throws RemoteException {
        destroyed = true;
    }

    private e0_2 listener() {
        return e == null ? null : e.a;
    }
}
