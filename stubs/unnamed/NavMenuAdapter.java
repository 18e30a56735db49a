// Stand-in for a Material Components navigation internal (not served as a jar): a navigation view's menu adapter.
package unnamed;

/** Keeps the navigation view's checked item; updates wait while updateSuspended is set. */
public final class NavMenuAdapter {
    public boolean updateSuspended;
    public MenuItemData checkedItem;

    /** Checks item and unchecks the one checked before. */
    public void setCheckedItem(MenuItemData item) {
        if (checkedItem == item || !item.isCheckable()) {
            return;
        }
        if (checkedItem != null) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
        item.setChecked(true);
    }
}
