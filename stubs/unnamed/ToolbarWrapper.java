// Stand-in for AppCompat's ToolbarWidgetWrapper (obfuscated): the window callback the toolbar's menu items go to.
package unnamed;

import android.view.Window;

public final class ToolbarWrapper {
    public Window.Callback windowCallback;
}
