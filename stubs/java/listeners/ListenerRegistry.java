// Stand-in for Firebase Remote Config's realtime handler. Once started it fetches again every
// POLL_INTERVAL_MS on the main thread; a fetch whose values differ from the activated ones tells
// the listeners the changed keys.
package listeners;

import android.os.Handler;
import android.os.Looper;

import config.ConfigUpdateListener;

import fetch.FetchHandler;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import y3.ConfigCache;
import y3.d_2;

public final class ListenerRegistry {
    public static final long POLL_INTERVAL_MS = 60000L;

    public final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();
    public final FetchHandler fetchHandler;
    public final ConfigCache activated;
    private boolean started;

    public ListenerRegistry(FetchHandler fetchHandler, ConfigCache activated) {
        this.fetchHandler = fetchHandler;
        this.activated = activated;
    }

    public synchronized void start() {
        if (started) return;
        started = true;
        schedule();
    }

    private void schedule() {
        new Handler(Looper.getMainLooper()).postDelayed(this::poll, POLL_INTERVAL_MS);
    }

    private void poll() {
        List<ConfigUpdateListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        try {
            d_2 fetched = fetchHandler.fetchNow();
            if (fetched != null) {
                Set<String> changed = fetched.changedKeys(activated.container);
                if (!changed.isEmpty()) for (ConfigUpdateListener listener : targets) listener.onUpdate(changed);
            }
        } catch (Exception e) {
            for (ConfigUpdateListener listener : targets) listener.onError(e);
        }
        schedule();
    }
}
