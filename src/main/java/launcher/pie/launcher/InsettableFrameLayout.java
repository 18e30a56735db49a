/*
 * Keeps the latest system bar insets and passes them to every Insettable child, both when the
 * insets change and when a child is added later.
 */
package launcher.pie.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that hands the system bar insets on to its insettable children.
 */
public class InsettableFrameLayout extends FrameLayout implements Insettable {
    protected Rect mInsets = new Rect();

    public InsettableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rect getInsets() {
        return mInsets;
    }

    @Override
    public void setInsets(Rect insets) {
        // The values are copied rather than the Rect being kept, so the caller may reuse its Rect.
        mInsets.set(insets);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Insettable) {
                ((Insettable) child).setInsets(insets);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A child added after setInsets gets the stored insets at once; before any call, they are
        // all zero.
        if (child instanceof Insettable) {
            ((Insettable) child).setInsets(mInsets);
        }
    }
}
