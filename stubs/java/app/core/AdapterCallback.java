// Stand-in for the ad SDK's IMediationAdapterListener (Google Mobile Ads).
package app.core;

import android.os.RemoteException;

public interface AdapterCallback {
    void onAdLoaded() throws RemoteException;
}
