// Stand-in for two roles: the ad SDK's AdRequest.Builder (Google Mobile Ads) and the analytics SDK (Firebase
// Analytics), whose j(origin, name, params) logs the event.
package w3;

import android.os.Bundle;
import android.util.Log;

public final class c_2 {
    public final int a;

    public c_2(int a) {
        this.a = a;
    }

    public void j(String origin, String name, Bundle params) {
        Log.i("Analytics", origin + ": " + name + " " + params);
    }
}
