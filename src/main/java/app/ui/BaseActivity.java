package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.belroren.RemoteConfig;
import com.ms.MyService;
import com.yandex.metrica.YandexMetrica;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.ads.BaseAdActivity;
import app.ads.RemoteConfigListener;

import callbacks.TaskCallback;

import config.ActivateContinuation;
import config.ConfigClient;

import continuations.Continuations;

import executors.DirectExecutor;

import fetch.FetchHandler;

import lambdas.FetchContinuation;
import lambdas.ReadyRunnable;

import lifecycle.LifecycleHost;
import lifecycle.LifecycleHostFragment;

import listeners.ListenerRegistry;

import tasks.AsyncResult;
import tasks.AsyncResultImpl;
import tasks.CompletionEntry;
import tasks.ExecutorHolder;
import tasks.StopCallback;

public abstract class BaseActivity extends BaseAdActivity {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    /**
     * The back press is reported before the default back handling runs.
     */
    public final void reportBackPress() {
            YandexMetrica.reportEvent(this.buildEventName("BackPressedSystem"));
            super.onBackPressed();
            return;
        }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // RemoteConfig flags are static, so these ad unit defaults are set once per process,
        // before the setup below.
        if (!RemoteConfig.fetched) {
            RemoteConfig.fetched = true;
            RemoteConfig.Vars.APP_OPEN_AD_UNIT = "YOUR_APP_OPEN_AD_UNIT_ID";
            RemoteConfig.Vars.INTER_AD_UNIT = "YOUR_INTERSTITIAL_AD_UNIT_ID";
            RemoteConfig.Vars.NATIVE_AD_UNIT = "YOUR_NATIVE_AD_UNIT_ID";
        }
        ReadyRunnable onReady = new ReadyRunnable(this, 5);
        // Setup runs once per process; later activities go straight to loading ads.
        if (!RemoteConfig.initialized) {
            Log.d("lama.RemoteConfig", "setup");
            ConfigClient configClient = ConfigClient.getInstance();
            RemoteConfigListener listener = new RemoteConfigListener(configClient, onReady);
            ListenerRegistry listenerSet = configClient.realtimeListeners;
            // Locked so adding the listener and starting the registry happen as one step.
            synchronized (listenerSet) {
                listenerSet.listeners.add(listener);
                listenerSet.start();
            }
            FetchHandler configStore = configClient.fetchHandler;
            // Uses the stored minimum fetch interval, or the default when none is stored.
            long fetchInterval = configStore.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS);
            // Copied so adding the fetch type header leaves the shared header map unchanged.
            HashMap headers = new HashMap<>(configStore.customHeaders);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            // Cache read, fetch, discard of the fetch result, then activate; each onSuccessTask
            // step runs only if the one before succeeded.
            AsyncResult fetchTask = configStore.configCache.get()
                    .continueWithTask(configStore.executor, new FetchContinuation(configStore, fetchInterval, headers))
                    .onSuccessTask(DirectExecutor.INSTANCE, Continuations.DISCARD_RESULT)
                    .onSuccessTask(configClient.executor, new ActivateContinuation(configClient));
            TaskCallback successHandler = new TaskCallback(onReady, 17);
            AsyncResultImpl task = (AsyncResultImpl) fetchTask;
            CompletionEntry completionListener = new CompletionEntry(ExecutorHolder.DEFAULT, successHandler);
            task.listenerQueue.add(completionListener);
            LifecycleHost lifecycle = LifecycleCallback.b(this);
            StopCallback stopCallback;
            // An existing stop callback for this lifecycle is reused, so one callback serves every
            // task.
            synchronized (lifecycle) {
                stopCallback = StopCallback.class.cast(((LifecycleHostFragment) lifecycle).callbacks.get("TaskOnStopCallback"));
                if (stopCallback == null) {
                    stopCallback = new StopCallback(lifecycle);
                }
            }
            synchronized (stopCallback.listeners) {
                // Held weakly so the stop callback does not keep the completion listener alive.
                stopCallback.listeners.add(new WeakReference(completionListener));
            }
            // If the task finished before the listener was queued, the result is delivered now.
            task.flushIfComplete();
            RemoteConfig.initialized = true;
            RemoteConfig.fullUpdate();
            // onReady runs right away here, without waiting for the fetch task.
            onReady.run();
        }
        loadAds();
        hideSystemUi();
        MyService.start(this);
    }

    public final void hideSystemUi() {
        // An activity without an action bar throws here; that case is ignored.
        try {
            getActionBar().hide();
        } catch (Exception ignored) {
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public final void launchActivity(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on resume because the bars can come back while the activity is away.
        hideSystemUi();
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        hideSystemUi();
        // The event name contains the layout's resource entry name, so renaming a layout changes
        // the reported event.
        YandexMetrica.reportEvent(buildEventName("setContentView", this.getResources().getResourceEntryName(layoutResId)));
    }
}
