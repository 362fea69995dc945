/*
 * Event logger that forwards an event to analytics.j only when the origin and the name with its
 * params pass three a3.a_2 checks; clx _ae events also get _r set to 1.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsBridge implements EventLogger {
    public static volatile AnalyticsBridge instance;
    public final w3.c_2 analytics;

    public AnalyticsBridge(w3.c_2 analytics) {
        Objects.requireNonNull(analytics, "null reference");
        this.analytics = analytics;
        new ConcurrentHashMap<>();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        if (!a3.a_2.c(origin)) return;
        if (!a3.a_2.b(name, params)) return;
        if (a3.a_2.a(origin, name, params)) {
            if ("clx".equals(origin) && "_ae".equals(name)) {
                // Writes into the caller's Bundle in place before forwarding it.
                params.putLong("_r", 1L);
            }
            analytics.j(origin, name, params);
        }
    }
}
