/*
 * Keeps the tab strip in step with swipes; only the page-selected callback acts, while scroll
 * progress and state changes are ignored.
 */
package unnamed;

import com.galnerel.edit.studio.MainActivity;

/** Selects the studio's tab of the page its pager turns to. */
public final class TabPageChangeListener implements PageChangeListener {
    public final MainActivity activity;

    public TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A page with no matching tab is skipped rather than indexing past the tab list.
        if (position < activity.getBinding().tabLayout.getTabCount()) {
            activity.getBinding().tabLayout.tabs.get(position).select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
