/*
 * Hands the pager the views in its public list by position; each page view is its own key, added
 * to the container when asked for and removed when dropped.
 */
package launcher.pie.launcher.fingerslideanim;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Hands the chooser's pages to its ViewPager.
 */
public class MagicFingerPageAdapter extends PagerAdapter {
    public final ArrayList<View> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = list.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
