/*
 * Maps a stylus press to a long click on the wrapped view, only if that view is long-clickable.
 */
package launcher.pie.launcher;

import android.view.View;

public final class SimpleOnStylusPressListener {

    private final View mView;

    public SimpleOnStylusPressListener(View view) {
        mView = view;
    }

    public final boolean onPressed() {
        return mView.isLongClickable() && mView.performLongClick();
    }
}
