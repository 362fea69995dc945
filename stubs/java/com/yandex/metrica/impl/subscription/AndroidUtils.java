// Stand-in for AppMetrica's system-service helpers: a service call that gives null on failure, API checks.
package com.yandex.metrica.impl.subscription;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public final class AndroidUtils {
    public static Object callService(SubscriptionServiceFetcher fetcher, Context context, String serviceName,
            String whileWhat, String serviceClass) {
        Object service = context.getSystemService(serviceName);
        if (service == null) {
            return null;
        }
        try {
            return fetcher.apply(service);
        } catch (Throwable e) {
            Log.w("AppMetrica", "Exception while " + whileWhat + " from " + serviceClass, e);
            return null;
        }
    }

    public static boolean isApiAvailable(int api) {
        return Build.VERSION.SDK_INT >= api;
    }
}
