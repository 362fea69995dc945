// Stand-in for AppMetrica's API 29 subscription reader: mcc and mnc from their strings, null if not a number.
package com.yandex.metrica.impl.subscription;

import android.telephony.SubscriptionInfo;

public final class SubscriptionCompat {
    public static Integer getMcc(SubscriptionInfo info) {
        return toInt(info.getMccString());
    }

    public static Integer getMnc(SubscriptionInfo info) {
        return toInt(info.getMncString());
    }

    private static Integer toInt(String value) {
        try {
            return value == null ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
