// Stand-in for Play services' IObjectWrapper/ObjectWrapper: a binder that carries a local object.
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class WrappedObject extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
