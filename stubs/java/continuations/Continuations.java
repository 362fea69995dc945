// Stand-in for Firebase Remote Config's continuation that drops a fetch response.
package continuations;

import tasks.AsyncResultImpl;
import tasks.SuccessContinuation;

public final class Continuations {
    public static final SuccessContinuation DISCARD_RESULT = result -> AsyncResultImpl.forResult(null);
}
