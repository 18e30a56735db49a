package unnamed;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/** Marks a pager's current page among its dots (kind 1): the current dot full, the others faint. */
public final class PageIndicatorCallback extends ViewPager2.OnPageChangeCallback {
    public final LinearLayout dots;
    public final int kind;

    public PageIndicatorCallback(LinearLayout dots, int kind) {
        this.dots = dots;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
        }
    }
}
