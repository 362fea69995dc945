package app.ads;

import android.util.Log;

import com.belroren.RemoteConfig;

import config.ConfigClient;
import config.ConfigUpdateListener;

import java.util.Set;

import tasks.ExecutorHolder;

/**
 * Realtime config updates: activates the update, applies just its keys, then runs onUpdated.
 */
public final class RemoteConfigListener implements ConfigUpdateListener {
    private static final String TAG = "lama.RemoteConfig";

    public final ConfigClient configClient;
    public final Runnable onUpdated;

    public RemoteConfigListener(ConfigClient configClient, Runnable onUpdated) {
        this.configClient = configClient;
        this.onUpdated = onUpdated;
    }

    @Override
    public final void onUpdate(Set<String> updatedKeys) {
        // The update arrives fetched but not active; RemoteConfig reads activated values.
        configClient.activate().addOnCompleteListener(ExecutorHolder.DEFAULT, task -> {
            if (!task.isSuccessful()) {
                Log.e(TAG, "activate failed", task.getException());
                return;
            }
            RemoteConfig.applyUpdates(updatedKeys);
            onUpdated.run();
        });
    }

    @Override
    public final void onError(Exception error) {
        Log.e(TAG, "Config update error", error);
    }
}
