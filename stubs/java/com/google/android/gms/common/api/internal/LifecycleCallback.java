// Stand-in for Play services' LifecycleCallback: a callback told of its activity's lifecycle
// through the activity's host fragment.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import lifecycle.LifecycleHost;
import lifecycle.LifecycleHostFragment;

public class LifecycleCallback {
    public final LifecycleHost a;

    public LifecycleCallback(LifecycleHost host) {
        this.a = host;
    }

    /** The activity's host, added on first use. */
    public static LifecycleHost b(Activity activity) {
        return LifecycleHostFragment.of(activity);
    }

    public void onStop() {
    }
}
