/*
 * Callback taking a ViewPager together with its old and new page adapters.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public interface ViewPagerListener {
    void onPagesChanged(ViewPager viewPager, PageAdapter oldAdapter, PageAdapter newAdapter);
}
