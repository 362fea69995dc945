// Stand-in for Play services' queued completion listener: calls the listener on its executor
// unless it was cancelled first.
package tasks;

import java.util.concurrent.Executor;

public final class CompletionEntry {
    public final Executor executor;
    private CompleteListener listener;

    public CompletionEntry(Executor executor, CompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(AsyncResult task) {
        executor.execute(() -> {
            CompleteListener target;
            synchronized (this) {
                target = listener;
            }
            if (target != null) target.onComplete(task);
        });
    }

    public synchronized void cancel() {
        listener = null;
    }
}
