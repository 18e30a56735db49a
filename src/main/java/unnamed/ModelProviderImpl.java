package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

/** Hands out the view model kept in a store under a key, creating it with the factory once. */
public class ModelProviderImpl extends ViewModelProvider {
    public ModelProviderImpl(ModelStore store, ViewModelProvider.Factory factory, ExtrasBase extras) {
        super(store, factory, extras);
    }

    public <T extends ViewModel> T get(KClass<T> modelClass, String key) {
        return get(key, modelClass);
    }
}
