package unnamed;

import androidx.lifecycle.Observer;

import com.midelor.eventbus.LiveDataEvent;
import com.welrovan.theme.store.fragment.MineTabFragment;
import com.welrovan.theme.store.fragment.ThemeTabFragment;

/**
 * A store tab's watch on applied themes: kind 3 marks the "mine" tab, kind 6 the theme tab, for a
 * refresh of its pages.
 */
public final class StoreObserver implements Observer<LiveDataEvent<String>> {
    public final int kind;
    public final Object target;

    public StoreObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(LiveDataEvent<String> event) {
        switch (kind) {
            case 3:
                ((MineTabFragment) target).needsRefresh = true;
                break;
            case 6:
                ((ThemeTabFragment) target).needsRefresh = true;
                break;
        }
    }
}
