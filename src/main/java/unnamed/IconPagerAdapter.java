/*
 * Reads the page list from the activity's fragments value on every call, so page count and order
 * follow that state. Pages are attached into the pager's container by id when made and removed
 * when destroyed, each with commitNow.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galnerel.edit.studio.MainActivity;

import java.util.List;

/**
 * Pages of the studio's pager: the edit tabs the activity keeps in its fragments state (logo,
 * background, global), each added into the pager when its page is made.
 */
public final class IconPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final MainActivity activity;
    public final FragmentManager fragmentManager;

    public IconPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    private List pages() {
        return (List) activity.fragments.getValue();
    }

    @Override
    public int getCount() {
        return pages().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) pages().get(position);
        if (!fragment.isAdded()) {
            // commitNow runs the add at once, so the fragment's view exists before the pager
            // checks it with isViewFromObject; a fragment already added is returned as is.
            fragmentManager.beginTransaction().add(container.getId(), fragment).commitNow();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.beginTransaction().remove((Fragment) object).commitNow();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its view only once the fragment has created that view.
        return ((Fragment) object).getView() == view;
    }
}
