// Stand-in for androidx.appcompat.widget.ActionMenuView (AndroidX AppCompat): the platform ActionMenuView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionMenuView extends android.widget.ActionMenuView {
    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener told of a clicked item (AppCompat's OnMenuItemClickListener). */
    public unnamed.MenuItemClickListener A;
    /** The menu builder's callback (item selected, mode change). */
    public unnamed.PresenterCallback v;
}
