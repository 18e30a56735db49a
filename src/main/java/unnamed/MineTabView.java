package unnamed;

import android.content.Context;

import com.welrovan.theme.store.TabView;

/**
 * The "mine" tab's view: it holds the tab's indicator and pager (mine_tab_activity).
 */
public final class MineTabView extends TabView {
    public MineTabView(Context context) {
        super(context);
    }
}
