package app.callbacks;

import android.content.Context;

/**
 * Starts an initialization that reports its result to a {@link LoadCallback}.
 */
public interface Initializer {
    /**
     * Do some initialization and when it complete call {@link LoadCallback#onLoaded}
     * or {@link LoadCallback#onFailed(Throwable)} to indicate that the process is complete
     */
    void initialize(Context context, LoadCallback onComplete);
}
