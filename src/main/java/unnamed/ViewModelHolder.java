/*
 * ViewModel whose ConfigData comes from a LazyProperty built with ColorsLazyInit(10).
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class ViewModelHolder extends ViewModel {

    public final LazyProperty viewModelLazy;

    public ViewModelHolder() {
        ColorsLazyInit initializer = new ColorsLazyInit(10);
        viewModelLazy = new LazyProperty(initializer);
    }

    /**
     * Casts the property's value, so that value must be a ConfigData.
     */
    public final ConfigData getViewModel() {
        return (ConfigData) viewModelLazy.getValue();
    }
}
