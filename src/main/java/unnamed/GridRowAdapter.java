/*
 * Binds one page of the shape grid. The page field picks which slice of gridData.items is shown,
 * and it starts at 0, the first page. Each position becomes a check box for one shape, ticked from
 * gridData.selected. The box's change listener is removed while the bound state is set, so only
 * later user taps reach IconShapeCheckListener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.shape.IconShapeOption;

/**
 * One page of the shape grid: the page's rows times columns shapes of gridData.items, each a
 * check box ticked while its shape is chosen (IconShapeCheckListener keeps the choice).
 */
public final class GridRowAdapter extends RecyclerView.Adapter {
    public final GridData gridData;
    public final Context context;
    public int page;

    public GridRowAdapter(GridData gridData, Context context) {
        this.gridData = gridData;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        int perPage = gridData.rows * gridData.columns;
        // With GridData's 2 rows and 4 columns, a page holds 8 shapes; for 38 items, page 4 shows
        // 38 - 32 = 6 and page 5 shows max(0, -2) = 0.
        return Math.max(0, Math.min(perPage, gridData.items.size() - page * perPage));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(context);
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(box) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckBox box = (CheckBox) holder.itemView;
        // This is the same page offset getItemCount subtracts, so every position it allows maps to
        // an existing item.
        IconShapeOption option = (IconShapeOption) gridData.items.get(page * gridData.rows * gridData.columns + position);
        // A recycled box still carries the previous bind's listener, which setChecked would fire
        // with the restored state; the listener is cleared first and a new one is attached after.
        box.setOnCheckedChangeListener(null);
        box.setTag(option);
        box.setText(option.title);
        box.setChecked(gridData.selected.contains(option));
        box.setOnCheckedChangeListener(new IconShapeCheckListener(this));
    }
}
