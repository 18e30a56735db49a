/*
 * Only a new selection moves the pager; unselect and reselect do nothing, and kind is stored but
 * never read here.
 */
package unnamed;

import com.galnerel.edit.studio.MainActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Turns the studio's pager to the page of the tab the user selects.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public TabSelectionListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the page index, so tabs and pages must be in the
        // same order.
        activity.getBinding().viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
