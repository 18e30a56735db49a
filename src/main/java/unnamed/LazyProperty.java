package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value made by its initializer on first use, once, and then kept.
 */
public final class LazyProperty {
    private Function0<?> initializer;
    private Object value;

    public LazyProperty(Function0<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
