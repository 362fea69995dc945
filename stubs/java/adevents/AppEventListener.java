// Stand-in for the ad SDK's IAppEventListener binder interface (Google Mobile Ads).
package adevents;

import android.os.IInterface;

public interface AppEventListener extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";
}
