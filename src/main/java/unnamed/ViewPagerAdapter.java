/*
 * Each page is the list's own view: the pager asks for a position, the view is added to the
 * container, and it is removed when the pager drops that page.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages that are ready-made views, in list order.
 */
public final class ViewPagerAdapter extends PagerAdapter {
    public final ArrayList views;

    public ViewPagerAdapter(ArrayList views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) views.get(position);
        // A view that still has a parent is not added again, since addView throws for a child that
        // already has one.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
