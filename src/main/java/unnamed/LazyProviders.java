/*
 * Keeps four LazyProperty holders in a ViewModel, each built from a SettingsLazyInit or
 * ColorsLazyInit with its own code; only the first has a typed getter.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class LazyProviders extends ViewModel {
    public final LazyProperty primaryLazy;
    public final LazyProperty secondaryLazy;
    public final LazyProperty tertiaryLazy;
    public final LazyProperty quaternaryLazy;

    public LazyProviders() {
        this.primaryLazy = new LazyProperty(
            new SettingsLazyInit(6)
        );
        this.secondaryLazy = new LazyProperty(
            new ColorsLazyInit(8)
        );
        this.tertiaryLazy = new LazyProperty(
            new SettingsLazyInit(7)
        );
        this.quaternaryLazy = new LazyProperty(
            new ColorsLazyInit(9)
        );
    }

    public final ConfigData getPrimaryValue() {
        // The cast assumes the primary holder yields ConfigData; any other type fails here with
        // ClassCastException.
        return (ConfigData) this.primaryLazy.getValue();
    }
}
