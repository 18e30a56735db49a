package unnamed;

/**
 * A value shared between the studio's loaders and its screen: updateState replaces it when the
 * expected value matches, or unconditionally when none is expected.
 */
public final class MutableState {
    private Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    public synchronized Object getValue() {
        return value;
    }

    public synchronized boolean updateState(Object expected, Object newValue) {
        if (expected != null && expected != value) {
            return false;
        }
        value = newValue;
        return true;
    }
}
