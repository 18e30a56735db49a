package launcher.pie.launcher.widget;

import android.content.Context;

import launcher.pie.launcher.CustomAppWidget;
import launcher.pie.launcher.R;

/** The launcher's own search bar widget, 4 by 1 cells. */
public final class SearchWidget extends CustomAppWidget {
    public SearchWidget(Context context) {
        super(context.getString(R.string.widget_search), 4, 1);
    }
}
