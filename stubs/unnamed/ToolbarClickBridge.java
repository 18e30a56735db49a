// Stand-in for AppCompat's Toolbar menu-item click bridge (obfuscated): hands the action menu's clicks to its toolbar.
package unnamed;

public final class ToolbarClickBridge implements MenuItemClickListener {
    public final Object toolbar;

    public ToolbarClickBridge(Object toolbar) {
        this.toolbar = toolbar;
    }
}
