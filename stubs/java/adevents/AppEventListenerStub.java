// Stand-in for the ad SDK's local IAppEventListener binder (Google Mobile Ads): found by its descriptor.
package adevents;

import android.os.Binder;
import android.os.IBinder;

/**
 * No onTransact here, so incoming calls go unhandled, unlike the SDK's stub, which dispatches
 * them.
 */
public class AppEventListenerStub extends Binder implements AppEventListener {
    public AppEventListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
