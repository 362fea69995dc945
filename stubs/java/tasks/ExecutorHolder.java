// Stand-in for Play services' TaskExecutors: DEFAULT runs on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor DEFAULT = command -> new Handler(Looper.getMainLooper()).post(command);
}
