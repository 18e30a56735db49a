package unnamed;

/** A submenu: opened from item of parentMenu; its root is the parent's root. */
public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final b23 item;

    public SubMenuModel(MenuModel parentMenu, b23 item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
