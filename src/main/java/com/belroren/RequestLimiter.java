package com.belroren;

import android.os.SystemClock;

import java.util.ArrayDeque;

/**
 * Limited once the RemoteConfig.Vars named maxVar counts as many events within the last periodVar seconds.
 */
public final class RequestLimiter {
    public final String maxVar;
    public final String periodVar;
    public final ArrayDeque<Long> times = new ArrayDeque<>();

    public RequestLimiter(String maxVar, String periodVar) {
        this.maxVar = maxVar;
        this.periodVar = periodVar;
    }

    public final void onRequest() {
        times.add(SystemClock.elapsedRealtime());
    }

    public final boolean isLimited() {
        long now = SystemClock.elapsedRealtime();
        long periodMs = ((Number) BaseAdManager.configVar(periodVar)).longValue() * 1000L;
        while (!times.isEmpty() && now - times.peekFirst() >= periodMs) times.pollFirst();
        return times.size() >= ((Number) BaseAdManager.configVar(maxVar)).intValue();
    }
}
