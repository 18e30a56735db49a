// Stand-in for an AndroidX Lifecycle internal (obfuscated; not served as a jar): a view model.
package unnamed;

import androidx.lifecycle.ViewModel;

/** A view model as the obfuscated provider hands it out. */
public abstract class tb5 extends ViewModel {
}
