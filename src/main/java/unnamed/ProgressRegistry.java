package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The progress listeners of running downloads, by download id. */
public final class ProgressRegistry {
    public static final Map listeners = new HashMap();

    private ProgressRegistry() {
    }

    public static void register(String id, IntListener listener) {
        listeners.put(id, listener);
    }
}
