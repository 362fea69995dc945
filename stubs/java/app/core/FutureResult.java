// Stand-in for a listenable future that is already done: its value or its failure.
package app.core;

import java.util.concurrent.ExecutionException;

public final class FutureResult {
    public final Object value;
    public final Throwable failure;

    public FutureResult(Object value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }

    public Object get() throws ExecutionException {
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
