/*
 * Logs the b and a fields of a non-null result as a warning, then runs the continuation whether or
 * not a result came back.
 */
package app.ads;

import android.util.Log;

public final class ResultHandler {
    public final ChainedRunnable continuation;

    public ResultHandler(ChainedRunnable continuation) {
        this.continuation = continuation;
    }

    public final void onResult(t2.d_2 result) {
        if (result != null) Log.w("LamaActivity", String.format("%s: %s", result.b, result.a));
        continuation.run();
    }
}
