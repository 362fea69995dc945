// Stand-in for Play services' Continuation returning a task: runs on completion, success or not.
package tasks;

public interface Continuation {
    AsyncResult then(AsyncResult task) throws Exception;
}
