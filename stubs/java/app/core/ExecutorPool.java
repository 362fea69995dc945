// Stand-in for the ad SDK's executor pool (Google Mobile Ads).
package app.core;

import android.os.AsyncTask;

public final class ExecutorPool {
    public static final BackgroundExecutor BACKGROUND = AsyncTask.THREAD_POOL_EXECUTOR::execute;
}
