// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX CoordinatorLayout, not served as a
// jar here): without behaviors, a FrameLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.WindowInsetsBox;

public class CoordinatorLayout extends FrameLayout {
    /** The last window insets applied, and whether they have a top inset to draw behind. */
    public WindowInsetsBox n;
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected c generateDefaultLayoutParams() {
        return new c(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public c generateLayoutParams(AttributeSet attrs) {
        return new c(getContext(), attrs);
    }

    @Override
    protected c generateLayoutParams(ViewGroup.LayoutParams params) {
        return new c(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof c;
    }
}
