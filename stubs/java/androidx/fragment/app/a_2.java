// Stand-in for the Parcelable creators of BinderParcel (kind 4) and ListenerParcel (kind 5): they read the
// safe-parcel fields that writeToParcel writes (1 enabled, 2 binder or listener, 3 remote) and skip others.
package androidx.fragment.app;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.BinderParcel;
import app.parcel.ListenerParcel;
import util.ParcelUtils;

@SuppressWarnings("rawtypes")
public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = ParcelUtils.readObjectEnd(in);
        boolean enabled = false;
        IBinder binder = null;
        IBinder remote = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int id = header & 0xFFFF;
            if (id == 1) {
                enabled = ParcelUtils.readBoolean(in, header);
            } else if (id == 2) {
                binder = ParcelUtils.readIBinder(in, header);
            } else if (id == 3 && kind == 5) {
                remote = ParcelUtils.readIBinder(in, header);
            } else {
                ParcelUtils.skipField(in, header);
            }
        }
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
        return kind == 4 ? new BinderParcel(enabled, binder) : new ListenerParcel(enabled, binder, remote);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 4 ? new BinderParcel[size] : new ListenerParcel[size];
    }
}
