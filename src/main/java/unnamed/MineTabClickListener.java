package unnamed;

import android.view.View;

import com.welrovan.theme.store.fragment.MineTabFragment;

/**
 * The "mine" tab's titles: 0 selects the icon pack page, 1 the wallpaper page.
 */
public final class MineTabClickListener implements View.OnClickListener {
    public final MineTabFragment fragment;
    public final int which;

    public MineTabClickListener(MineTabFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(which == 0 ? 1 : 2);
    }
}
