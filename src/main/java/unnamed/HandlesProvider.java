package unnamed;

import android.os.Bundle;

import java.util.Map;

/**
 * The saved-state provider of a store's saved-state handles. restoredState holds the state left
 * for handles not created yet, by view-model key; saveState writes it together with each live
 * handle's state.
 */
public class HandlesProvider implements StateProvider {
    public final StateRegistry registry;
    public final StoreOwner storeOwner;
    public Bundle restoredState;
    private boolean restored;

    public HandlesProvider(StateRegistry registry, StoreOwner storeOwner) {
        this.registry = registry;
        this.storeOwner = storeOwner;
    }

    /**
     * Runs once: takes the registry's state for this provider, and from then on restoredState is a
     * bundle handles may take their state from.
     */
    public void performRestore() {
        if (!restored) {
            Bundle consumed = registry.consumeRestoredStateForKey(StateRegistry.HANDLES_KEY);
            Bundle state = new Bundle();
            if (restoredState != null) {
                state.putAll(restoredState);
            }
            if (consumed != null) {
                state.putAll(consumed);
            }
            restoredState = state;
            restored = true;
        }
    }

    @Override
    public Bundle saveState() {
        Bundle state = new Bundle();
        if (restoredState != null) {
            state.putAll(restoredState);
        }
        for (Object entry : ViewHelpers.getHandlesViewModel(storeOwner).handles.entrySet()) {
            Map.Entry handle = (Map.Entry) entry;
            state.putBundle((String) handle.getKey(), ((StateHandle) handle.getValue()).saveState());
        }
        restored = false;
        return state;
    }
}
