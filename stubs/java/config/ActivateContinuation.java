// Stand-in for Firebase Remote Config's fetch-then-activate step.
package config;

import tasks.AsyncResult;
import tasks.SuccessContinuation;

public final class ActivateContinuation implements SuccessContinuation {
    public final ConfigClient configClient;

    public ActivateContinuation(ConfigClient configClient) {
        this.configClient = configClient;
    }

    @Override
    public AsyncResult then(Object result) {
        return configClient.activate();
    }
}
