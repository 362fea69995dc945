// Stand-in for Play services' LifecycleFragment: holds lifecycle callbacks by tag.
package lifecycle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleHost {
    void addCallback(String tag, LifecycleCallback callback);
}
