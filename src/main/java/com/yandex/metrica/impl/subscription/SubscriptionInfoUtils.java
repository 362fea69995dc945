/*
 * Reads the device's active SIM subscriptions through the subscription system service and turns
 * each into a SimInfo holding MCC, MNC, a data-roaming flag and the carrier name. When the service
 * call returns null, an empty list comes back instead.
 */
package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.yandex.metrica.DoNotInline;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

@DoNotInline
@TargetApi(Build.VERSION_CODES.M)
public final class SubscriptionInfoUtils {
    public static final SubscriptionInfoUtils INSTANCE = new SubscriptionInfoUtils();

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    private SubscriptionInfoUtils() {
    }

    public static final List<SimInfo> getActiveSubscriptions(Context context) {
        List result;
        // The fetcher, service name and two description strings all go to
        // AndroidUtils.callService, whose result is cast to a list of SubscriptionInfo.
        List<SubscriptionInfo> subscriptions = (List) AndroidUtils.callService(
                SubscriptionServiceFetcher.INSTANCE,
                context,
                "telephony_subscription_service",
                "getting active subcription info list",
                "SubscriptionManager"
        );
        if (subscriptions != null) {
            // Since subscriptions is a Collection, the capacity equals its size, so three
            // subscriptions give capacity 3; the default of 10 is not used here.
            ArrayList sims = new ArrayList(CollectionsKt.collectionSizeOrDefault(subscriptions, 10));
            for (SubscriptionInfo info : subscriptions) {
                // A missing carrier name stays null in SimInfo rather than being stringified.
                CharSequence carrierName = info.getCarrierName();
                // Below API 29 the int getMcc() and getMnc() are read directly; from 29 on they go
                // through SubscriptionCompat. getDataRoaming() reports the roaming setting; any value
                // but DATA_ROAMING_ENABLE becomes false.
                sims.add(
                        new SimInfo(
                                (!AndroidUtils.isApiAvailable(Build.VERSION_CODES.Q)
                                        ? Integer.valueOf(info.getMcc())
                                        : SubscriptionCompat.getMcc(info)),
                                (!AndroidUtils.isApiAvailable(Build.VERSION_CODES.Q)
                                        ? Integer.valueOf(info.getMnc())
                                        : SubscriptionCompat.getMnc(info)),
                                info.getDataRoaming() == SubscriptionManager.DATA_ROAMING_ENABLE,
                                (carrierName != null ? carrierName.toString() : null)));
            }
            result = sims;
        } else {
            // Callers always get a non-null list, even when no subscription data is available.
            result = EmptyList.INSTANCE;
        }
        return result;
    }
}
