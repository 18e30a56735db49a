/*
 * Creates a HandlesViewModel only when kind is 1 and exactly that class is requested. Every other
 * request throws.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** A view-model factory with one initializer; kind 1 creates the saved-state handles' model. */
public class InitializerFactory implements ViewModelProvider.Factory {
    public final int kind;

    public InitializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Compares class identity, so even a subclass or superclass of HandlesViewModel is
        // rejected; the creation extras are never read.
        if (kind == 1 && modelClass == HandlesViewModel.class) {
            return modelClass.cast(new HandlesViewModel());
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
