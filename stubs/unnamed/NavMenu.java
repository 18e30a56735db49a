// Stand-in for a Material Components navigation internal (not served as a jar): the menu behind a navigation view or bar.
package unnamed;

import java.util.ArrayList;

/** The items of a navigation menu; performing an item runs its click listener. */
public final class NavMenu {
    public final ArrayList<MenuItemData> items = new ArrayList<>();

    /**
     * Runs the item's action: true when its listener handled the click (the caller then leaves
     * the checked state alone), false when nothing handled it.
     */
    public boolean performItemAction(MenuItemData item, Object presenter, int flags) {
        return item != null && item.clickListener != null && item.clickListener.onMenuItemClick(null);
    }
}
