package unnamed;

import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;

/** Kind 1: the theme filter popup closed (any way): the filter button shows whether a filter is on. */
public final class DismissHandler implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss() {
        if (kind == 1) {
            NewThemeTabActivity activity = (NewThemeTabActivity) target;
            activity.filterButton.setSelected(!activity.selectedTags.isEmpty());
        }
    }
}
