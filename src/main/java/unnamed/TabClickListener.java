package unnamed;

import android.view.View;

import com.welrovan.theme.store.fragment.MineTabFragment;
import com.welrovan.theme.store.fragment.ThemeTabFragment;

/**
 * A store tab title's click: kind 22 selects the "mine" tab's first page; 19 and 28 the theme tab's
 * first (latest) and second (categories) page.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TabClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 22:
                ((MineTabFragment) target).selectTab(0);
                break;
            case 19:
                ((ThemeTabFragment) target).selectTab(0);
                break;
            case 28:
                ((ThemeTabFragment) target).selectTab(1);
                break;
        }
    }
}
