// Stand-in for AppCompat's MenuItemImpl (obfuscated name): an item of an r13 menu.
package unnamed;

import android.view.MenuItem;

public abstract class b23 implements MenuItem {
    /** The item's id. */
    public int id;

    @Override
    public int getItemId() {
        return id;
    }
}
