// Stand-in for Material's ClippableRoundedCornerLayout (not served as a jar): a FrameLayout drawn clipped to a
// rounded rectangle that its animation moves and reshapes.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ClippableRoundedCornerLayout extends FrameLayout {
    private Path clipPath;

    public ClippableRoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clips the drawing to the rectangle (in this view's parent coordinates) with rounded corners. */
    public void updateClipBoundsAndCornerRadius(float left, float top, float right, float bottom, float cornerRadius) {
        clipPath = new Path();
        clipPath.addRoundRect(new RectF(left - getLeft(), top - getTop(), right - getLeft(), bottom - getTop()),
                cornerRadius, cornerRadius, Path.Direction.CW);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipPath == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
