/*
 * Exposes one shared instance through INSTANCE and keeps no instance state.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();

    static {
        new LinkedHashMap();
    }
}
