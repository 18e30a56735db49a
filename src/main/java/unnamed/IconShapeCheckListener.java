/*
 * Handles check changes for icon-shape options and keeps the selection list in the shared GridData
 * in step with them. The "Default" option, a selection holding only Default, and a maximum of one
 * each make the choice exclusive; otherwise options are added up to maxCount. After every accepted
 * change the selection is reported through the callback, and the section title is updated with the
 * selected count.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.shape.IconShapeOption;

import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class IconShapeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GridRowAdapter owner;

    public IconShapeCheckListener(GridRowAdapter gridRowAdapter) {
        this.owner = gridRowAdapter;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, final boolean z) {
        final GridRowAdapter gridRowAdapter = this.owner;
        GridData gridData = gridRowAdapter.gridData;
        IconShapeOption iconShapeOption = (IconShapeOption) compoundButton.getTag();
        if (z) {
            // The exclusive path clears the list, adds this option and refreshes both this adapter
            // and the section adapter; the additive path only appends while there is room below
            // maxCount.
            if (!"Default".equals(iconShapeOption.title) && (gridData.selected.size() != 1 || !"Default".equals(((IconShapeOption) gridData.selected.get(0)).title)) && gridData.maxCount != 1) {
                if (gridData.selected.size() >= gridData.maxCount) {
                    // The listener is detached while the box is unchecked again, so reverting the
                    // check does not re-enter this method or change the selection.
                    compoundButton.setOnCheckedChangeListener(null);
                    compoundButton.setChecked(false);
                    compoundButton.setOnCheckedChangeListener(this);
                    Toast.makeText(gridRowAdapter.context, "You can select 4 shapes at most", 0).show();
                    return;
                }
                gridData.selected.add(iconShapeOption);
            } else {
                gridData.selected.clear();
                gridData.selected.add(iconShapeOption);
                gridRowAdapter.notifyDataSetChanged();
                RecyclerView.Adapter adapter = gridData.sectionAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Unchecking removes the option, and the list may be left empty.
            gridData.selected.remove(iconShapeOption);
        }
        final TaskHolder taskHolder = new TaskHolder(21, gridData);
        ShapeSelectionCallback shapeSelectionCallback = gridData.callback;
        ArrayList list = gridData.selected;
        shapeSelectionCallback.onSelectionChanged(list, taskHolder);
        if (gridData.titleView != null && gridData.maxCount != 1) {
            int size = list.size();
            // A selection holding only the first option counts as zero; for example, with only
            // options[0] selected and maxCount 4, the title shows 0 and 4.
            if (list.size() == 1 && list.get(0) == gridData.options.get(0)) {
                size = 0;
            }
            TextView textView2 = gridData.titleView;
            textView2.setText(textView2.getContext().getString(R.string.icon_shape_section_title, new Object[]{Integer.valueOf(size), Integer.valueOf(gridData.maxCount)}));
        }
    }
}
