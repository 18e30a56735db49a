/*
 * Keeps the page-scroll accessibility actions on a ViewPager2 matched to its current page.
 * updatePageActions first removes all four page actions. Then, if an adapter with items exists and
 * viewPager2.r is true, it adds only the actions that lead to a neighbouring page, using
 * nextPageAction for forward and prevPageAction for backward.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerAccessibilityDelegate extends AccessibilityDelegateBase {
    public PageCallback callback;
    public final ViewPager2 viewPager;
    public final Logger3 nextPageAction;
    public final Listener prevPageAction;

    public ViewPagerAccessibilityDelegate(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        this.nextPageAction = new Logger3(5, this);
        this.prevPageAction = new Listener(18, this);
    }

    public final void updatePageActions() {
        ViewPager2 viewPager2 = this.viewPager;
        int i = android.R.id.accessibilityActionPageLeft;
        int i2 = android.R.id.accessibilityActionPageDown;
        int i3 = android.R.id.accessibilityActionPageUp;
        int i4 = android.R.id.accessibilityActionPageRight;
        // All four actions are removed first, so a pager that loses its adapter or its items ends
        // up with none.
        ViewAnimatorCompat.removeActionWithId(viewPager2, android.R.id.accessibilityActionPageLeft);
        ViewAnimatorCompat.notifyAccessibilityStateChanged(viewPager2, 0);
        ViewAnimatorCompat.removeActionWithId(viewPager2, i4);
        ViewAnimatorCompat.notifyAccessibilityStateChanged(viewPager2, 0);
        ViewAnimatorCompat.removeActionWithId(viewPager2, i3);
        ViewAnimatorCompat.notifyAccessibilityStateChanged(viewPager2, 0);
        ViewAnimatorCompat.removeActionWithId(viewPager2, i2);
        ViewAnimatorCompat.notifyAccessibilityStateChanged(viewPager2, 0);
        if (viewPager2.getAdapter() == null) {
            return;
        }
        int itemCount = viewPager2.getAdapter().getItemCount();
        // Nothing is added for an empty adapter or when r is false.
        if (itemCount != 0 && viewPager2.r) {
            Listener listener = this.prevPageAction;
            Logger3 logger3 = this.nextPageAction;
            if (viewPager2.getOrientation() == 0) {
                // In a right-to-left layout, left and right swap: forward becomes page-left and
                // backward becomes page-right.
                boolean rtl = viewPager2.g.getLayoutDirection() == 1;
                int i6 = rtl ? i : i4;
                if (rtl) {
                    i = i4;
                }
                // With 5 items, d = 0 offers only the forward action, d = 4 only the backward one,
                // and d = 2 both.
                if (viewPager2.d < itemCount - 1) {
                    ViewAnimatorCompat.replaceAccessibilityAction(viewPager2, new i2(i6, (String) null), null, logger3);
                }
                if (viewPager2.d > 0) {
                    ViewAnimatorCompat.replaceAccessibilityAction(viewPager2, new i2(i, (String) null), null, listener);
                    return;
                }
                return;
            }
            // Vertical orientation: page-down moves forward and page-up moves backward, with the
            // same bounds checks as the horizontal case.
            if (viewPager2.d < itemCount - 1) {
                ViewAnimatorCompat.replaceAccessibilityAction(viewPager2, new i2(i2, (String) null), null, logger3);
            }
            if (viewPager2.d > 0) {
                ViewAnimatorCompat.replaceAccessibilityAction(viewPager2, new i2(i3, (String) null), null, listener);
            }
        }
    }
}
