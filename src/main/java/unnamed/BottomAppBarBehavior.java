/*
 * Subclass of ColorListUtils whose syncBottomAppBar override only reads the static BottomAppBar.u0
 * field of the Material BottomAppBar.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarBehavior extends ColorListUtils {
    @Override
    public final void syncBottomAppBar() {
        int bottomAppBarValue = BottomAppBar.u0;
    }
}
