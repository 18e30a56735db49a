package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

/**
 * The saved-state registry: providers that give the state to save, each under its key, and the
 * state the owner was restored with, taken once by key.
 */
public final class StateRegistry {
    /** The key of the view-model saved-state handles' provider. */
    public static final String HANDLES_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider";
    private final LinkedHashMap<String, Object> providers = new LinkedHashMap<>();
    /** The state the owner was restored with, by provider key; null once all of it is taken. */
    public Bundle restoredState;

    /** Adds a provider; a key can be registered once only. */
    public void registerProvider(String key, Object provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    /** The saved-state handles' provider, or null before it is registered. */
    public StateProvider currentProvider() {
        return (StateProvider) providers.get(HANDLES_KEY);
    }

    /** The state restored under this key, handed out once; null when there is none. */
    public Bundle consumeRestoredStateForKey(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return state;
    }
}
