package app.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import util.Checks;

public final class ServiceFactory implements ObjectFactory {
   public final ValueProvider adProvider;
   public final ValueProvider contextProvider;
   public final ValueProvider executorProvider;
   public final ValueProvider signalCollectorProvider;
   public final ValueProvider sessionInfoProvider;
   public final ValueProvider requestQueueProvider;
   public final ValueProvider requestTrackerProvider;
   public final ValueProvider responseTrackerProvider;
   public final ValueProvider eventReporterProvider;
   public final ValueProvider configCacheProvider;

   public ServiceFactory(ValueProvider contextProvider, ValueProvider requestQueueProvider, ValueProvider signalCollectorProvider, ValueProvider adProvider, ValueProvider requestTrackerProvider, ValueProvider responseTrackerProvider, ValueProvider sessionInfoProvider, ValueProvider executorProvider, ValueProvider eventReporterProvider, ValueProvider configCacheProvider) {
      this.contextProvider = contextProvider;
      this.requestQueueProvider = requestQueueProvider;
      this.signalCollectorProvider = signalCollectorProvider;
      this.adProvider = adProvider;
      this.requestTrackerProvider = requestTrackerProvider;
      this.responseTrackerProvider = responseTrackerProvider;
      this.sessionInfoProvider = sessionInfoProvider;
      this.executorProvider = executorProvider;
      this.eventReporterProvider = eventReporterProvider;
      this.configCacheProvider = configCacheProvider;
   }

   @Override
   public final RequestCoordinator get() {
      Context context = ((ContextSource)this.contextProvider).getContext();
      RequestQueue requestQueue = (RequestQueue)this.requestQueueProvider.get();
      SignalCollector signalCollector = (SignalCollector)this.signalCollectorProvider.get();
      AdSettings adSettings = (AdSettings)this.adProvider.get();
      RequestTracker requestTracker = (RequestTracker)this.requestTrackerProvider.get();
      ResponseTracker responseTracker = (ResponseTracker)this.responseTrackerProvider.get();
      SessionInfo sessionInfo = (SessionInfo)this.sessionInfoProvider.get();
      BackgroundExecutor backgroundExecutor = ExecutorPool.BACKGROUND;
      Checks.checkNotNull(backgroundExecutor);
      ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService)this.executorProvider.get();
      EventReporter eventReporter = (EventReporter)this.eventReporterProvider.get();
      ConfigCache configCache = (ConfigCache)this.configCacheProvider.get();
      return new RequestCoordinator(context, requestQueue, signalCollector, adSettings, requestTracker, responseTracker, sessionInfo, backgroundExecutor, scheduledExecutor, eventReporter, configCache);
   }
}
