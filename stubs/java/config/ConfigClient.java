// Stand-in for Firebase Remote Config (FirebaseRemoteConfig), with no server: the fetch reads a
// local JSON file (see fetch.FetchHandler), activate makes the fetched values the activated ones.
package config;

import android.content.Context;

import java.util.concurrent.Executor;

import fetch.FetchHandler;

import listeners.ListenerRegistry;

import tasks.AsyncResult;
import tasks.AsyncResultImpl;
import tasks.ExecutorHolder;

import y3.ConfigCache;
import y3.d_2;
import y3.h_2;

public final class ConfigClient extends x3.d_2 {
    public static ConfigClient instance;

    public final FetchHandler fetchHandler;
    public final ListenerRegistry realtimeListeners;
    public final Executor executor = ExecutorHolder.DEFAULT;

    private ConfigClient(Context context) {
        super(new h_2(new ConfigCache(), new ConfigCache()));
        fetchHandler = new FetchHandler(context, ExecutorHolder.DEFAULT);
        realtimeListeners = new ListenerRegistry(fetchHandler, f.c);
    }

    public static synchronized ConfigClient getInstance() {
        if (instance == null) instance = new ConfigClient(appContext());
        return instance;
    }

    // Firebase finds the app through its init provider; the stand-in asks the framework.
    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Result true when newly fetched values became the activated ones. */
    public AsyncResult activate() {
        d_2 fetched = fetchHandler.configCache.container;
        // Firebase clears the fetched cache once its values are activated; here it is kept, so
        // only this identity check makes a repeated activate with no new fetch give false.
        if (fetched == null || fetched == f.c.container) return AsyncResultImpl.forResult(false);
        f.c.container = fetched;
        return AsyncResultImpl.forResult(true);
    }
}
