// Stand-in for the media player's timeout exception: which operation timed out.
package support;

public final class ErrorCause extends RuntimeException {
    public final int operation;

    public ErrorCause(int operation) {
        super("Operation " + operation + " timed out");
        this.operation = operation;
    }
}
