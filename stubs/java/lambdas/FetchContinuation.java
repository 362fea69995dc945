// Stand-in for Firebase Remote Config's fetch step after the cache read.
package lambdas;

import java.util.Map;

import fetch.FetchHandler;

import tasks.AsyncResult;
import tasks.Continuation;

public final class FetchContinuation implements Continuation {
    public final FetchHandler fetchHandler;
    public final long fetchInterval;
    public final Map<String, String> headers;

    public FetchContinuation(FetchHandler fetchHandler, long fetchInterval, Map<String, String> headers) {
        this.fetchHandler = fetchHandler;
        this.fetchInterval = fetchInterval;
        this.headers = headers;
    }

    @Override
    public AsyncResult then(AsyncResult cached) {
        return fetchHandler.fetch(fetchInterval, headers);
    }
}
