// Stand-in for the measurement SDK's flag store (Phenotype): flags with defaults, overridable by name.
package measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public Flag flag(String name, Object defaultValue) {
        return new Flag(name, defaultValue);
    }

    public final class Flag {
        public final String name;
        public final Object defaultValue;

        Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public Object getValue() {
            Object value = values.get(name);
            return value != null ? value : defaultValue;
        }
    }
}
