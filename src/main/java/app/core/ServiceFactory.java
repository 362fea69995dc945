/*
 * Dagger factory that assembles a RequestCoordinator from ten injected providers plus a shared
 * background executor. Each get call pulls values from the providers in a fixed order and passes
 * them, with the executor, to the coordinator's constructor, eleven arguments in all. The context
 * comes from the context provider cast to ContextSource rather than from get.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import dagger.internal.Factory;

import util.Checks;

public final class ServiceFactory implements Factory {
   public final Provider adProvider;
   public final Provider contextProvider;
   public final Provider executorProvider;
   public final Provider signalCollectorProvider;
   public final Provider sessionInfoProvider;
   public final Provider requestQueueProvider;
   public final Provider requestTrackerProvider;
   public final Provider responseTrackerProvider;
   public final Provider eventReporterProvider;
   public final Provider configCacheProvider;

   /**
    * The constructor's parameter order differs from the field declaration order. Callers must pass
    * providers in parameter order, because a swap would only show up as a ClassCastException
    * inside get.
    */
   public ServiceFactory(Provider contextProvider, Provider requestQueueProvider, Provider signalCollectorProvider, Provider adProvider, Provider requestTrackerProvider, Provider responseTrackerProvider, Provider sessionInfoProvider, Provider executorProvider, Provider eventReporterProvider, Provider configCacheProvider) {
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
      // The background executor is read from the static ExecutorPool.BACKGROUND rather than from a
      // provider, and it is null-checked before use.
      BackgroundExecutor backgroundExecutor = ExecutorPool.BACKGROUND;
      Checks.checkNotNull(backgroundExecutor);
      ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService)this.executorProvider.get();
      EventReporter eventReporter = (EventReporter)this.eventReporterProvider.get();
      ConfigCache configCache = (ConfigCache)this.configCacheProvider.get();
      // The argument order must match the RequestCoordinator constructor; the background executor
      // sits between session info and the scheduled executor.
      return new RequestCoordinator(context, requestQueue, signalCollector, adSettings, requestTracker, responseTracker, sessionInfo, backgroundExecutor, scheduledExecutor, eventReporter, configCache);
   }
}
