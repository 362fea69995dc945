// Stand-in for Guava's Futures: an already failed future.
package futures;

import app.core.FutureResult;

public final class FutureHelpers {
    public static FutureResult failedFuture(Throwable failure) {
        return new FutureResult(null, failure);
    }
}
