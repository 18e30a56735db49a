// Stand-in for AppCompat's toolbar action bar (AppCompat, not served as a jar): the window
// callback that fills its menu, and the toolbar's menu.
package unnamed;

import android.view.Menu;
import android.view.Window;
import android.widget.Toolbar;

public final class ToolbarActionBarHelper {
    public final Toolbar toolbar;
    public final Window.Callback windowCallback;

    public ToolbarActionBarHelper(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }
}
