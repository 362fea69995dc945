package callbacks;

import tasks.AsyncResult;
import tasks.CompleteListener;

/**
 * Completion listener of the config fetch task (kind 17): runs the runnable whatever the outcome.
 */
public final class TaskCallback implements CompleteListener {
    public final Runnable runnable;
    public final int kind;

    public TaskCallback(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public final void onComplete(AsyncResult task) {
        this.runnable.run();
    }
}
