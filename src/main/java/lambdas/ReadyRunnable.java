/*
 * Adapts the static RemoteConfig.fullUpdate to a Runnable so it can be passed to code that takes
 * one; each run makes exactly one call.
 */
package lambdas;

import android.app.Activity;

import com.belroren.RemoteConfig;

/**
 * Applies the activated config to {@link RemoteConfig.Vars} (kind 5); runs once at setup and again
 * when the fetch completes.
 */
public final class ReadyRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ReadyRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RemoteConfig.fullUpdate();
    }
}
