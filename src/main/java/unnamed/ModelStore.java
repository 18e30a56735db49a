package unnamed;

import androidx.lifecycle.ViewModelStore;

/** An owner's store of view models by key. */
public class ModelStore extends ViewModelStore {
}
