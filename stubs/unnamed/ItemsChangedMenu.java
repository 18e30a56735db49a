// Stand-in for AppCompat's menu builder items-changed switch (AppCompat, not served as a jar):
// item-change callbacks can be held back while a menu is rebuilt.
package unnamed;

public interface ItemsChangedMenu {
    void stopDispatchingItemsChanged();

    void startDispatchingItemsChanged();
}
