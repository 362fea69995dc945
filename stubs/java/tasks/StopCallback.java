// Stand-in for Play services' TaskOnStopCallback: when its activity stops, the completion
// listeners it holds are cancelled.
package tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lifecycle.LifecycleHost;

public final class StopCallback extends LifecycleCallback {
    public final List<WeakReference<CompletionEntry>> listeners = new ArrayList<>();

    public StopCallback(LifecycleHost host) {
        super(host);
        host.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public void onStop() {
        synchronized (listeners) {
            for (WeakReference<CompletionEntry> ref : listeners) {
                CompletionEntry entry = ref.get();
                if (entry != null) entry.cancel();
            }
            listeners.clear();
        }
    }
}
