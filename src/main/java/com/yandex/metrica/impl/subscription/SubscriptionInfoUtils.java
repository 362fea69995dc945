package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.SubscriptionInfo;

import com.yandex.metrica.DoNotInline;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

@DoNotInline
@TargetApi(23)
public final class SubscriptionInfoUtils {
    public static final SubscriptionInfoUtils INSTANCE = new SubscriptionInfoUtils();

    private SubscriptionInfoUtils() {
    }

    public static final List<SimInfo> getActiveSubscriptions(Context context) {
        List list;
        List<SubscriptionInfo> list2 = (List) AndroidUtils.callService(
                SubscriptionServiceFetcher.INSTANCE,
                context,
                "telephony_subscription_service",
                "getting active subcription info list",
                "SubscriptionManager"
        );
        // A null from the service call yields an empty list, never null.
        if (list2 != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (SubscriptionInfo next : list2) {
                // A missing carrier name is kept as null rather than an empty string.
                CharSequence carrierName = next.getCarrierName();
                // Below API 29 the int getMcc() and getMnc() are read directly; from 29 on they go
                // through SubscriptionCompat. getDataRoaming() reports the roaming setting, where
                // 1 is SubscriptionManager.DATA_ROAMING_ENABLE, so any other value becomes false.
                arrayList.add(
                        new SimInfo(
                                (!AndroidUtils.isApiAvailable(29)
                                        ? Integer.valueOf(next.getMcc())
                                        : SubscriptionCompat.getMcc(next)),
                                (!AndroidUtils.isApiAvailable(29)
                                        ? Integer.valueOf(next.getMnc())
                                        : SubscriptionCompat.getMnc(next)),
                                next.getDataRoaming() == 1,
                                (carrierName != null ? carrierName.toString() : null)));
            }
            list = arrayList;
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
