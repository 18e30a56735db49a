package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Values provided for composition locals; a local without one reads its default. */
public final class LocalMap {
    private final Map<LocalKey, Object> values = new HashMap<>();

    public LocalMap provide(LocalKey key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(LocalKey key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue();
    }
}
