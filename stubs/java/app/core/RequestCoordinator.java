// Stand-in for the ad SDK's request coordinator (Google Mobile Ads): holds the parts it is built from.
package app.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class RequestCoordinator {
    public final Context context;
    public final RequestQueue requestQueue;
    public final SignalCollector signalCollector;
    public final AdSettings adSettings;
    public final RequestTracker requestTracker;
    public final ResponseTracker responseTracker;
    public final SessionInfo sessionInfo;
    public final BackgroundExecutor backgroundExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    public final EventReporter eventReporter;
    public final ConfigCache configCache;

    public RequestCoordinator(Context context, RequestQueue requestQueue, SignalCollector signalCollector,
            AdSettings adSettings, RequestTracker requestTracker, ResponseTracker responseTracker,
            SessionInfo sessionInfo, BackgroundExecutor backgroundExecutor,
            ScheduledExecutorService scheduledExecutor, EventReporter eventReporter, ConfigCache configCache) {
        this.context = context;
        this.requestQueue = requestQueue;
        this.signalCollector = signalCollector;
        this.adSettings = adSettings;
        this.requestTracker = requestTracker;
        this.responseTracker = responseTracker;
        this.sessionInfo = sessionInfo;
        this.backgroundExecutor = backgroundExecutor;
        this.scheduledExecutor = scheduledExecutor;
        this.eventReporter = eventReporter;
        this.configCache = configCache;
    }
}
