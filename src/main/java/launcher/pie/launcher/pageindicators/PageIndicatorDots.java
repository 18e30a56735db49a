/*
 * Draws one dot per page in a horizontal row centred in the view, using the page count kept by
 * PageIndicator. The active page's dot takes the active colour and the others take the inactive
 * colour. Every setter asks for a redraw.
 */
package launcher.pie.launcher.pageindicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A centred row of dots, one per page; the current page's dot is drawn in the active colour.
 */
public class PageIndicatorDots extends PageIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private int mActiveColor = 0xFFFFFFFF;
    /**
     * Half-transparent white by default.
     */
    private int mInActiveColor = 0x80FFFFFF;
    private int mActivePage;

    public PageIndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 12 * density;
    }

    @Override
    public void setActiveMarker(int activePage) {
        mActivePage = activePage;
        invalidate();
    }

    @Override
    protected void onPageCountChanged() {
        invalidate();
    }

    @Override
    public void setActiveColor(int color) {
        mActiveColor = color;
        invalidate();
    }

    @Override
    public void setInActiveColor(int color) {
        mInActiveColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Span from the first dot centre to the last: with 3 pages at density 2 the gap is 24 px,
        // giving 48 px. In a 200 px view the dots then sit at 76, 100 and 124.
        float width = (mNumPages - 1) * mGap;
        float x = (getWidth() - width) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < mNumPages; i++) {
            // An active page outside the range of 0 to mNumPages-1 leaves every dot in the
            // inactive colour.
            mPaint.setColor(i == mActivePage ? mActiveColor : mInActiveColor);
            canvas.drawCircle(x + i * mGap, y, mRadius, mPaint);
        }
    }
}
