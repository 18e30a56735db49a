// Stand-in for an AndroidX Lifecycle internal (obfuscated; not served as a jar): creation extras.
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Extra values a provider hands to the view model it creates. */
public final class r63 extends CreationExtras {
}
