// Stand-in for Play services' headless lifecycle fragment: added to an activity once, it passes
// the activity's stop on to its callbacks.
package lifecycle;

import android.app.Activity;
import android.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleHostFragment extends Fragment implements LifecycleHost {
    private static final String TAG = "LifecycleFragmentImpl";
    // A fragment added during onCreate is not found by tag until the transaction runs.
    private static final Map<Activity, WeakReference<LifecycleHostFragment>> hosts = new WeakHashMap<>();

    public final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new HashMap<>());

    public static LifecycleHostFragment of(Activity activity) {
        synchronized (hosts) {
            WeakReference<LifecycleHostFragment> ref = hosts.get(activity);
            LifecycleHostFragment host = ref == null ? null : ref.get();
            if (host == null) {
                host = (LifecycleHostFragment) activity.getFragmentManager().findFragmentByTag(TAG);
                if (host == null) {
                    host = new LifecycleHostFragment();
                    activity.getFragmentManager().beginTransaction().add(host, TAG).commitAllowingStateLoss();
                }
                hosts.put(activity, new WeakReference<>(host));
            }
            return host;
        }
    }

    @Override
    public void addCallback(String tag, LifecycleCallback callback) {
        // A repeated tag replaces the earlier callback, whereas Play services throws
        // IllegalArgumentException.
        callbacks.put(tag, callback);
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifecycleCallback callback : new ArrayList<>(callbacks.values())) callback.onStop();
    }
}
