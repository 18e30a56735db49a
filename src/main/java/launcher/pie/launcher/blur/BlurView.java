/*
 * Draws its content clipped to a path that is rebuilt on every draw call from the view's current
 * bounds and a radius read from the qsb_widget_height dimension, and it ignores requests to change
 * its translation. A scroll listener is registered with the ViewTreeObserver while the view is
 * attached and removed on detach; its callback does nothing.
 */
package launcher.pie.launcher.blur;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.util.PathUtils;

public class BlurView extends View {

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Rect();
        mPath = new Path();
        mRectF = new RectF();
        mCircleRadius = getResources().getDimensionPixelSize(R.dimen.qsb_widget_height);

        setBackgroundDrawable(null);

        // Created once and kept in a final field so the same instance is passed to both add and
        // remove; a fresh instance at detach would not match the registered one.
        mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public final void onScrollChanged() {
                scrollListener();
            }
        };
    }

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;
    private Path mPath;
    private RectF mRectF;
    private int mCircleRadius;
    public static final int ZERO = 0;

    private void scrollListener() {
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Empty override: translation set through this method or setTranslationX leaves the view where
     * it is.
     */
    @Override
    public final void setTranslationY(float translationY) {

    }

    @Override
    public final void setTranslationX(float x) {

    }

    @Override
    public final void draw(Canvas canvas) {
        // Bounds are taken at draw time, so the path follows size changes without any work in
        // onLayout.
        mRectF.set(0, 0, getWidth(), getHeight());
        PathUtils.setRoundPath(mPath, mRectF, mCircleRadius);

        // Below KitKat neither the filter nor the clip is applied, so the content draws without
        // the path.
        if (Utilities.ATLEAST_KITKAT) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(ZERO,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.clipPath(mPath);
        }
        super.draw(canvas);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removed before super, while getViewTreeObserver still returns the observer of the window
        // the listener was added to.
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        super.onDetachedFromWindow();
    }
}
