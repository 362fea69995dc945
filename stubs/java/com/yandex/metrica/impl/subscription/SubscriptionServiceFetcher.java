// Stand-in for AppMetrica's fetcher of the active subscriptions from the SubscriptionManager.
package com.yandex.metrica.impl.subscription;

import android.telephony.SubscriptionManager;

public final class SubscriptionServiceFetcher {
    public static final SubscriptionServiceFetcher INSTANCE = new SubscriptionServiceFetcher();

    public Object apply(Object service) {
        return ((SubscriptionManager) service).getActiveSubscriptionInfoList();
    }
}
