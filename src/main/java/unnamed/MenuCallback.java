package unnamed;

/** Told by a menu presenter when a menu closes or a submenu is about to open. */
public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    /** Returns true when the callback handled the submenu. */
    boolean onOpenSubMenu(MenuModel subMenu);
}
