// Stand-in for the ad SDK's background executor (Google Mobile Ads).
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class gs {
    public static final Executor b = Executors.newCachedThreadPool();
}
