// Stand-in for the ad SDK's proxy to a remote IAppEventListener (Google Mobile Ads).
package adevents;

import android.os.IBinder;

import app.core.BinderProxyBase;

public final class AppEventListenerProxy extends BinderProxyBase implements AppEventListener {
    public AppEventListenerProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
