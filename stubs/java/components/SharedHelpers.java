// Stand-in for two small library helpers: reading an object wrapper from a binder reply (Play services) and
// naming a Tink output prefix type.
package components;

import android.os.IBinder;
import android.os.Parcel;

import com.google.crypto.tink.proto.OutputPrefixType;

import wrapper.WrappedObject;

public final class SharedHelpers {
    // Reads the wrapper's binder and recycles the reply; only a wrapper of this process is found.
    public static WrappedObject readWrappedObject(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : (WrappedObject) binder.queryLocalInterface(WrappedObject.DESCRIPTOR);
    }

    public static String prefixTypeName(int number) {
        OutputPrefixType type = OutputPrefixType.forNumber(number);
        return type == null ? "UNRECOGNIZED" : type.name();
    }
}
