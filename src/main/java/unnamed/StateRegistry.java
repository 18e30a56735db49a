package unnamed;

import java.util.LinkedHashMap;

/** The saved-state registry: providers that give the state to save, each under its key. */
public final class StateRegistry {
    /** The key of the view-model saved-state handles' provider. */
    public static final String HANDLES_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider";
    private final LinkedHashMap<String, Object> providers = new LinkedHashMap<>();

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
}
