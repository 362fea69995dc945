// Stand-in for the ad SDK's background executor (Google Mobile Ads).
package app.core;

import java.util.concurrent.Executor;

public interface BackgroundExecutor extends Executor {
}
