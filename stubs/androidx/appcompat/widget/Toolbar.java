// Stand-in for androidx.appcompat.widget.Toolbar (AndroidX AppCompat): the platform Toolbar, taking
// AppCompat's menu item listener type.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    /** Opens the overflow menu (AppCompat's posted show-overflow step). */
    public void v() {
        showOverflowMenu();
    }

    /** The menu providers an item selection goes to first. */
    public final androidx.core.view.MenuHostHelper G = new androidx.core.view.MenuHostHelper();
    /** The listener told of a clicked menu item. */
    public unnamed.ToolbarMenuListener I;
}
