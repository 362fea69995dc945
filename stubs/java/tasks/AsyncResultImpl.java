// Stand-in for Play services' Task implementation: completed or pending; queued listeners are
// flushed, each once, when it completes.
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import executors.DirectExecutor;

public final class AsyncResultImpl extends AsyncResult {
    public final Queue<CompletionEntry> listenerQueue = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public static AsyncResultImpl forResult(Object result) {
        AsyncResultImpl task = new AsyncResultImpl();
        task.setResult(result);
        return task;
    }

    public static AsyncResultImpl forException(Exception exception) {
        AsyncResultImpl task = new AsyncResultImpl();
        task.setException(exception);
        return task;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Throws a plain RuntimeException here, whereas Play services throws its subclass
        // RuntimeExecutionException for a failed task.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object result) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
        }
        flushIfComplete();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.exception = exception;
        }
        flushIfComplete();
    }

    public void flushIfComplete() {
        if (!isComplete()) return;
        CompletionEntry entry;
        while ((entry = listenerQueue.poll()) != null) entry.onComplete(this);
    }

    @Override
    public AsyncResult addOnCompleteListener(Executor executor, CompleteListener listener) {
        listenerQueue.add(new CompletionEntry(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    public AsyncResult continueWithTask(Executor executor, Continuation continuation) {
        AsyncResultImpl next = new AsyncResultImpl();
        addOnCompleteListener(executor, task -> {
            try {
                // The returned task's outcome becomes the outcome of next.
                continuation.then(task).addOnCompleteListener(DirectExecutor.INSTANCE, done -> {
                    if (done.isSuccessful()) next.setResult(done.getResult());
                    else next.setException(done.getException());
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public AsyncResult onSuccessTask(Executor executor, SuccessContinuation continuation) {
        // A failure skips the continuation and passes on.
        return continueWithTask(executor, task -> task.isSuccessful()
                ? continuation.then(task.getResult()) : forException(task.getException()));
    }
}
