// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

import android.view.View;

public final class mw4 {
    /** The view text input connects to. */
    public View a;
}
