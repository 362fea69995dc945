// Stand-in for Firebase Remote Config's config cache client: holds one container, in memory.
package y3;

import tasks.AsyncResult;
import tasks.AsyncResultImpl;

public final class ConfigCache {
    public volatile d_2 container;

    public AsyncResult get() {
        return AsyncResultImpl.forResult(container);
    }
}
