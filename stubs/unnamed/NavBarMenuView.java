// Stand-in for a Material Components navigation internal (not served as a jar): a navigation bar's menu view.
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/** The row of a navigation bar's item views, over its menu and presenter. */
public class NavBarMenuView extends LinearLayout {
    public NavMenu menu;
    public Object presenter;

    public NavBarMenuView(Context context) {
        super(context);
    }
}
