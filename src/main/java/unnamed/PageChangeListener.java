package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * A store tab's listener of its pager's page changes.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
