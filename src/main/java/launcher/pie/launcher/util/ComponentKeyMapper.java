package launcher.pie.launcher.util;

/**
 * Names an item of type T (an app) by its component key.
 */
public class ComponentKeyMapper<T> {
    private final ComponentKey mComponentKey;

    public ComponentKeyMapper(ComponentKey key) {
        mComponentKey = key;
    }

    public ComponentKey getComponentKey() {
        return mComponentKey;
    }
}
