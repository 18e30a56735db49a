// Stand-in for an AndroidX Lifecycle internal (obfuscated; not served as a jar): a view model provider.
package unnamed;

import java.util.HashMap;

/** Keeps one view model of its class per key, creating it the first time the key is asked for. */
public final class wb5 {
    public final HashMap<String, tb5> store = new HashMap<>();
    public final ModelClass modelClass;

    public wb5(ModelClass modelClass) {
        this.modelClass = modelClass;
    }

    public tb5 b(String key, r63 extras) {
        tb5 viewModel = store.get(key);
        if (viewModel == null) {
            viewModel = modelClass.newInstance();
            store.put(key, viewModel);
        }
        return viewModel;
    }
}
