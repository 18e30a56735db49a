package unnamed;

import android.content.Context;

import com.welrovan.theme.store.TabView;

/**
 * The theme tab's view: it holds the tab's indicator, sort button and pager (theme_tab_activity).
 */
public final class ThemeTabView extends TabView {
    public ThemeTabView(Context context, int kind) {
        super(context);
    }
}
