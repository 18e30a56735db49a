package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

/** Keeps a store's saved-state handles, by view-model key, for as long as the store lives. */
public class HandlesViewModel extends ViewModel {
    public final LinkedHashMap handles = new LinkedHashMap();
}
