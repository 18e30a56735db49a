/*
 * Root frame layout for the preview that swallows touch input: onInterceptTouchEvent always
 * returns true, so touch events dispatched through it never reach its children.
 */
package launcher.pie.launcher.graphics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import launcher.pie.launcher.InsettableFrameLayout;

public class LauncherPreviewRenderer$LauncherPreviewLayout extends InsettableFrameLayout {
    public LauncherPreviewRenderer$LauncherPreviewLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

}
