// Stand-in for Firebase Remote Config's realtime ConfigUpdateListener.
package config;

import java.util.Set;

public interface ConfigUpdateListener {
    void onUpdate(Set<String> updatedKeys);

    void onError(Exception error);
}
