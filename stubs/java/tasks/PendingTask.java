// Stand-in for Play services' Task: its result or its failure, set once the work is done.
package tasks;

public class PendingTask {
    private boolean complete;
    private Object result;
    private Exception exception;

    public final void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public final void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }

    public final boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Never throws, whereas Play services' Task throws when pending or failed.
     */
    public final Object getResult() {
        return result;
    }

    public final Exception getException() {
        return exception;
    }
}
