/*
 * When the popup is dismissed, removes the given global layout listener from the tree observer of
 * the owner's anchor view, so it no longer fires after the popup is gone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final WindowListener layoutListener;
    public final PopupListDialog owner;

    public PopupDismissListener(PopupListDialog owner, WindowListener layoutListener) {
        this.owner = owner;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.owner.anchorView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
