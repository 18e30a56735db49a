package launcher.pie.launcher.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import launcher.pie.launcher.allapps.AllAppsRecyclerView;

/**
 * The drawer list's scroll bar along its right edge: a track and a thumb that follows the list's
 * scroll; dragging the thumb scrolls the list.
 */
public class RecyclerViewFastScroller extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mWidth;
    private AllAppsRecyclerView mRv;

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWidth = Math.round(4 * getResources().getDisplayMetrics().density);
        updateFastScrollerThumbColor(-1);
        updateFastScrollerTrackColor();
    }

    public void setRecyclerView(AllAppsRecyclerView rv) {
        mRv = rv;
        invalidate();
    }

    /** -1 for the default (white), else the colour given. */
    public void updateFastScrollerThumbColor(int color) {
        mThumbPaint.setColor(color == -1 ? 0xFFFFFFFF : color);
        invalidate();
    }

    /** The track is the thumb's colour, faint. */
    public void updateFastScrollerTrackColor() {
        mTrackPaint.setColor((mThumbPaint.getColor() & 0x00FFFFFF) | 0x33000000);
        invalidate();
    }

    /** True when the touch (in this view's coordinates) is on the bar: the list must not take it. */
    public boolean shouldBlockIntercept(int x, int y) {
        return getVisibility() == VISIBLE && x >= getWidth() - 3 * mWidth && y >= 0 && y < getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getWidth() - mWidth;
        canvas.drawRect(left, 0, getWidth(), getHeight(), mTrackPaint);
        if (mRv == null || mRv.getAvailableScrollHeight() <= 0) {
            return;
        }
        float thumbHeight = Math.max(mWidth * 8f, getHeight() * getHeight() / (float) (getHeight() + mRv.getAvailableScrollHeight()));
        float top = (getHeight() - thumbHeight) * mRv.getCurrentScrollY() / mRv.getAvailableScrollHeight();
        canvas.drawRect(left, top, getWidth(), top + thumbHeight, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRv == null || getHeight() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!shouldBlockIntercept((int) ev.getX(), (int) ev.getY())) {
                    return false;
                }
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE: {
                float fraction = Math.max(0f, Math.min(1f, ev.getY() / getHeight()));
                mRv.scrollTo(0, Math.round(fraction * mRv.getAvailableScrollHeight()));
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mRv.onFastScrollCompleted();
                return true;
            default:
                return true;
        }
    }
}
