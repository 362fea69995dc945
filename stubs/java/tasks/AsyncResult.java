// Stand-in for Play services' Task: a result that completes once, with success or failure.
package tasks;

import java.util.concurrent.Executor;

public abstract class AsyncResult {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract AsyncResult addOnCompleteListener(Executor executor, CompleteListener listener);

    public abstract AsyncResult continueWithTask(Executor executor, Continuation continuation);

    public abstract AsyncResult onSuccessTask(Executor executor, SuccessContinuation continuation);
}
