/*
 * Hands the views in list to a ViewPager, one page per view, titled from titles at the same index.
 * Each page view is also its own key: instantiateItem attaches the view and returns it,
 * isViewFromObject compares identity, and destroyItem detaches it.
 */
package launcher.pie.launcher.folder;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Shows the page views in list, titled by titles.
 */
public class FolderPageAdapter extends PagerAdapter {
    public ArrayList<View> list;
    public ArrayList<CharSequence> titles;

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = list.get(position);
        // The view must have no parent yet, or addView throws; destroyItem removes it, so it can
        // be added again.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list gives untitled pages; otherwise it must be at least as long as list.
        return titles == null ? null : titles.get(position);
    }
}
