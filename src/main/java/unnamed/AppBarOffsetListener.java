package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Fades the app bar's content out as it scrolls away: fully shown at offset 0, gone once the
 * offset reaches the threshold (a negative number of pixels).
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int threshold;

    public AppBarOffsetListener(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float alpha = threshold == 0 ? 1f : 1f - Math.min(1f, (float) verticalOffset / threshold);
        for (int i = 0; i < appBarLayout.getChildCount(); i++) {
            appBarLayout.getChildAt(i).setAlpha(alpha);
        }
    }
}
