// Stand-in for androidx.viewpager.widget.PagerTabStrip (AndroidX ViewPager, not served as a jar): the tab
// strip inside a ViewPager; a tap on the previous page's title moves back one page (ClickDispatcher 19).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PagerTabStrip extends LinearLayout {
    /** The pager the strip sits in, known once attached. */
    public ViewPager mPager;

    public PagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof ViewPager) {
            mPager = (ViewPager) getParent();
        }
    }
}
