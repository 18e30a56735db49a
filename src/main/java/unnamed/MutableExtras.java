package unnamed;

/** Creation extras that values can be put into. */
public class MutableExtras extends ExtrasBase {
    public MutableExtras() {
    }

    /** Starts with a copy of the given extras' values. */
    public MutableExtras(ExtrasBase initial) {
        map.putAll(initial.map);
    }

    public void set(Object key, Object value) {
        map.put(key, value);
    }
}
