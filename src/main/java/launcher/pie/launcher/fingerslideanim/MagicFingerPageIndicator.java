/*
 * Draws one dot per adapter page in a centred row and repaints when the attached pager selects a
 * page; nothing shows until setViewPager gives it a pager with an adapter.
 */
package launcher.pie.launcher.fingerslideanim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A dot per chooser page, the current one white, the others grey.
 */
public class MagicFingerPageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;

    public MagicFingerPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        // Radius is a quarter of the height and dots sit four radii apart, the row centred: width
        // 200, height 20 and 3 pages give radius 5, step 20, first centre at 80.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mViewPager.getCurrentItem() ? 0xFFFFFFFF : 0xFF757575);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only a selection moves the white dot, so partial scrolling needs no redraw.
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
