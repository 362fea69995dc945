// Stand-in for Firebase's ComponentRuntime: instances registered under qualified keys.
package app.core;

import java.util.HashMap;
import java.util.Map;

import components.DependencyContainer;
import components.QualifiedKey;

public final class ComponentRuntime implements DependencyContainer {
    private final Map<QualifiedKey, Object> instances = new HashMap<>();

    public void put(QualifiedKey key, Object instance) {
        instances.put(key, instance);
    }

    @Override
    public Object get(QualifiedKey key) {
        return instances.get(key);
    }
}
