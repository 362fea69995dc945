package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableBase;

import util.ParcelUtils;

/**
 * A parcelable object that wraps a flag and a binder.
 */
public final class BinderParcel extends ParcelableBase {

  public static final Parcelable.Creator<BinderParcel> CREATOR = new androidx.fragment.app.a_2(4);

  public final boolean enabled;

  public final IBinder binder;

  /**
   * Writes field 1 (enabled) and field 2 (binder) inside one object header; the creator must read
   * the same field numbers.
   */
  public BinderParcel(boolean enabled, IBinder binder) {
    this.enabled = enabled;
    this.binder = binder;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int headerStart = ParcelUtils.beginObjectHeader(dest, 20293);
    ParcelUtils.writeBoolean(dest, 1, enabled);
    ParcelUtils.writeIBinder(dest, 2, binder);
    // Closes the header opened above so its length covers both fields; every field must be written
    // before this.
    ParcelUtils.finishObjectHeader(dest, headerStart);
  }
}
