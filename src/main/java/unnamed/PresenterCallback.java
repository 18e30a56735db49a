/*
 * Told when an item in a menu model is picked, and when its mode changes.
 */
package unnamed;

public interface PresenterCallback {
    boolean onMenuItemSelected(MenuModel menu, android.view.MenuItem item);
    void onMenuModeChange(MenuModel menu);
}
