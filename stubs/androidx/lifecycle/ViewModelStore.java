// Stand-in for androidx.lifecycle.ViewModelStore (AndroidX Lifecycle ViewModel): the view models of one
// owner by key; clear() clears each and empties the store.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class ViewModelStore {
    private final LinkedHashMap<String, ViewModel> mMap = new LinkedHashMap<>();

    final void put(String key, ViewModel viewModel) {
        ViewModel old = mMap.put(key, viewModel);
        if (old != null && old != viewModel) {
            old.clear();
        }
    }

    final ViewModel get(String key) {
        return mMap.get(key);
    }

    public final void clear() {
        for (ViewModel viewModel : mMap.values()) {
            viewModel.clear();
        }
        mMap.clear();
    }
}
