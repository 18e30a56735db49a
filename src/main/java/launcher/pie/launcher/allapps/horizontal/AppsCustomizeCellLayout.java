package launcher.pie.launcher.allapps.horizontal;

import android.content.Context;

import launcher.pie.launcher.CellLayout;

/**
 * One page of the horizontal app drawer: a grid of app icons.
 */
public class AppsCustomizeCellLayout extends CellLayout {
    public AppsCustomizeCellLayout(Context context) {
        super(context);
    }

    /** Empties the page before it is filled again. */
    public void removeAllViewsOnPage() {
        removeAllViews();
    }
}
