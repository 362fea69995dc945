// Stand-in for Play services' parcel helper: writes an interface's binder.
package app.core;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    public static void writeBinder(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
