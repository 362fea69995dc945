// Stand-in for Play services' SuccessContinuation: runs only on a successful result.
package tasks;

public interface SuccessContinuation {
    AsyncResult then(Object result) throws Exception;
}
