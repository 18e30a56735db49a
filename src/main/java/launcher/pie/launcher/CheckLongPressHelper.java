/*
 * Arms a long press for one view and disarms it: the owner calls postCheckForLongPress when a
 * press starts and cancelLongPress when it ends, and reads mHasPerformedLongPress to tell whether
 * the hold fired.
 */
package launcher.pie.launcher;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Performs a long press on the view when a touch is held down for the long-press timeout.
 */
public class CheckLongPressHelper {
    private final View mView;
    private final Runnable mPendingCheckForLongPress = this::checkForLongPress;
    public boolean mHasPerformedLongPress;

    public CheckLongPressHelper(View v) {
        mView = v;
    }

    private void checkForLongPress() {
        // Fires only while the view is attached, its window has focus, and not twice in one press.
        if (mView.getParent() != null && mView.hasWindowFocus() && !mHasPerformedLongPress) {
            if (mView.performLongClick()) {
                mView.setPressed(false);
                mHasPerformedLongPress = true;
            }
        }
    }

    public void postCheckForLongPress() {
        mHasPerformedLongPress = false;
        mView.postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout());
    }

    public void cancelLongPress() {
        mHasPerformedLongPress = false;
        mView.removeCallbacks(mPendingCheckForLongPress);
    }
}
