// Stand-in for the shrinker's enum switch map: the switch index of a Tink output prefix type number
// (1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY; 0 for an unknown number).
package enums;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class EnumSupport {
    public static int ordinalOf(int number) {
        OutputPrefixType type = OutputPrefixType.forNumber(number);
        return type == null ? 0 : type.ordinal();
    }
}
