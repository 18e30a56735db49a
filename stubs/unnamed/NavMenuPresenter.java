// Stand-in for a Material Components navigation internal (not served as a jar): a navigation view's menu presenter.
package unnamed;

/** Presents a navigation view's menu through its adapter. */
public final class NavMenuPresenter {
    public NavMenu menu;
    public NavMenuAdapter adapter;
    /** Bumped on each refresh of the menu view. */
    public int updateCount;

    /** Refreshes the menu view (cleared: rebuilt from scratch) unless updates are suspended. */
    public void updateMenuView(boolean cleared) {
        if (adapter == null || !adapter.updateSuspended) {
            updateCount++;
        }
    }
}
