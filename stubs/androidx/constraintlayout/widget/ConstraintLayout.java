// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX ConstraintLayout, not served as a
// jar here): without constraint solving, its children are stacked top to bottom.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    /** A child's constraint parameters; the stacked layout keeps them but does not solve them. */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public float verticalBias = 0.5f;
        public String dimensionRatio;
        /** A size that the constraints decide (0). */
        public static final int MATCH_CONSTRAINT = 0;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
