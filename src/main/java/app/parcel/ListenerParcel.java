package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import adevents.AppEventListener;
import adevents.AppEventListenerProxy;

import parcelable.ParcelableBase;

import util.ParcelUtils;

/**
 * A parcelable object that wraps a binder and a listener.
 */
public final class ListenerParcel extends ParcelableBase {

  public static final Parcelable.Creator<ListenerParcel> CREATOR = new androidx.fragment.app.a_2(5);

  public final boolean enabled;
  public final AppEventListener listener;
  public final IBinder remote;

  /**
   * A null listener binder leaves listener null, and writeToParcel then writes a null binder as
   * field 2.
   */
  public ListenerParcel(boolean enabled, IBinder listener, IBinder remote) {
    this.enabled = enabled;
    AppEventListener _listener;
    if (listener != null) {
      IInterface iface = listener.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
      // A binder whose local interface is an AppEventListener is used as it is; any other binder
      // is wrapped in a proxy.
      _listener = iface instanceof AppEventListener ? (AppEventListener) iface : new AppEventListenerProxy(listener);
    } else {
      _listener = null;
    }
    this.listener = _listener;
    this.remote = remote;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int headerStart = ParcelUtils.beginObjectHeader(dest, 20293);
    ParcelUtils.writeBoolean(dest, 1, this.enabled);
    IInterface listener = this.listener;
    // The raw binder is written, not the wrapper, so the reader can rebuild the listener from it.
    ParcelUtils.writeIBinder(dest, 2, listener == null ? null : listener.asBinder());
    ParcelUtils.writeIBinder(dest, 3, remote);
    ParcelUtils.finishObjectHeader(dest, headerStart);
  }
}
