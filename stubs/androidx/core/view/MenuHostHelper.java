// Stand-in for androidx.core.view.MenuHostHelper (AndroidX core): the menu providers of a menu host. No provider
// is added to a toolbar here, so none handles a selected item and it goes on to the toolbar's listener.
package androidx.core.view;

import android.view.MenuItem;

public class MenuHostHelper {
    /** Whether a menu provider handled the selected item. */
    public boolean a(MenuItem item) {
        return false;
    }
}
