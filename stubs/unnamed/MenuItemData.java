// Stand-in for a Material Components navigation internal (not served as a jar): a menu item's data.
package unnamed;

import android.view.MenuItem;

/** One item of a navigation menu: id, title, checkable/checked state and its click listener. */
public final class MenuItemData {
    public final int id;
    public CharSequence title;
    public boolean checkable;
    public boolean checked;
    public MenuItem.OnMenuItemClickListener clickListener;

    public MenuItemData(int id, CharSequence title) {
        this.id = id;
        this.title = title;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
