/*
 * Abstract serializable source with a key, a value, a readiness flag and resolution through an
 * AppInitializer.
 */
package unnamed;

import java.io.Serializable;

public abstract class ValueSource implements Serializable {
    public abstract Object getKey();

    public abstract Object getValue();

    public abstract boolean isReady();

    public abstract Object resolve(AppInitializer initializer);
}
