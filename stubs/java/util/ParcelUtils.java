// Stand-in for Play services' SafeParcelWriter/SafeParcelReader and PlatformVersion: the safe-parcel format.
// A field is a header int (size << 16 | id, or 0xFFFF0000 | id followed by the size) and then its data.
package util;

import android.os.BadParcelableException;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;

public final class ParcelUtils {
    private static final int LONG_SIZE = 0xFFFF0000;

    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(LONG_SIZE | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Writes the size of the data since start into the int before it.
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder binder) {
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, start);
    }

    // Reads an object header and gives the position where the object ends.
    public static int readObjectEnd(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int size = readSize(parcel, header);
        // There is no bounds check here, whereas SafeParcelReader also rejects an end before the
        // start or past the parcel's data size.
        return parcel.dataPosition() + size;
    }

    public static int readSize(Parcel parcel, int header) {
        return (header & LONG_SIZE) == LONG_SIZE ? parcel.readInt() : header >>> 16;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // The size is read but not checked, whereas SafeParcelReader throws ParseException unless
        // it is 4.
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
