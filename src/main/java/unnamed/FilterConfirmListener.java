/*
 * Gathers the text of every selected tag view in the style, shape, color and life groups into the
 * activity's selectedTags. It then calls applyFilter, refreshes the adapter and closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

/** The theme filter's confirm: the picked tags of the four groups become the filter, and the popup closes. */
public final class FilterConfirmListener implements View.OnClickListener {
    private final NewThemeTabActivity activity;
    private final FlowLayout[] groups;
    private final PopupWindow popup;

    public FilterConfirmListener(NewThemeTabActivity activity, FlowLayout style, FlowLayout shape, FlowLayout color,
            FlowLayout life, PopupWindow popup) {
        this.activity = activity;
        this.groups = new FlowLayout[]{style, shape, color, life};
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so that tags deselected since the last confirm drop out of the filter.
        activity.selectedTags.clear();
        for (FlowLayout group : groups) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View tag = group.getChildAt(i);
                if (tag.isSelected()) {
                    // The cast means every selected child must be a TextView; its shown text
                    // becomes the tag.
                    activity.selectedTags.add(((TextView) tag).getText().toString());
                }
            }
        }
        activity.applyFilter();
        activity.adapter.notifyDataSetChanged();
        popup.dismiss();
    }
}
