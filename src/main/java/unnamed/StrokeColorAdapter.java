/*
 * Feeds a RecyclerView grid of eight stroke color choices, each a drawable and a label taken by
 * position from two parallel arrays. The adapter keeps the RecyclerView it is attached to and
 * sizes each cell from that view's measured width. The cell whose position equals
 * gridData.selectedIndex is marked selected, and clicks go to a StrokeColorClickListener built
 * with the position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

public final class StrokeColorAdapter extends RecyclerView.Adapter {
    public final GridData gridData;
    public final Context context;
    /**
     * drawableIds and labels must keep the same length and order, because getItemCount reads one
     * and onBindViewHolder indexes both by position.
     */
    public int[] drawableIds = new int[]{
            R.drawable.theme_stroke_color_none,
            R.drawable.theme_stroke_color_transparent,
            R.drawable.theme_stroke_color_white,
            R.drawable.theme_stroke_color_blue,
            R.drawable.theme_stroke_color_green,
            R.drawable.theme_stroke_color_pink,
            R.drawable.theme_stroke_color_autofit,
            R.drawable.theme_stroke_color_more
    };
    public String[] labels = new String[]{"None", "Translucent", "White", "Blue", "Green", "Pink", "Auto fit", "More"};
    public RecyclerView recyclerView;

    public StrokeColorAdapter(GridData gridData, Context context) {
        this.gridData = gridData;
        this.context = context;
        context.getResources().getDisplayMetrics();
        // For this one package name, both arrays are swapped for an order that puts Auto fit
        // second; any other package keeps the default order.
        if (context.getPackageName().equals("com.newdroid.launcher")) {
            this.drawableIds = new int[]{R.drawable.theme_stroke_color_none, R.drawable.theme_stroke_color_autofit, R.drawable.theme_stroke_color_transparent, R.drawable.theme_stroke_color_white, R.drawable.theme_stroke_color_blue, R.drawable.theme_stroke_color_green, R.drawable.theme_stroke_color_pink, R.drawable.theme_stroke_color_more};
            this.labels = new String[]{"None", "Auto fit", "Translucent", "White", "Blue", "Green", "Pink", "More"};
        }

    }

    @Override
    public final int getItemCount() {
        return this.drawableIds.length;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StrokeColorViewHolder viewHolder = (StrokeColorViewHolder) holder;
        StrokeEditItemBinding binding = viewHolder.binding;
        ViewGroup.LayoutParams layoutParams = binding.container.getLayoutParams();
        // Each cell is a square a quarter of the list's width, so 1080 px gives 270 px; this needs
        // onAttachedToRecyclerView to have stored the list first.
        layoutParams.height = layoutParams.width = (this.recyclerView.getMeasuredWidth() / 4);
        layoutParams = binding.colorImage.getLayoutParams();
        layoutParams.height = layoutParams.width = (this.recyclerView.getMeasuredWidth() / 4);
        if (this.gridData.selectedIndex == position) binding.colorImage.setSelected(true);
        else binding.colorImage.setSelected(false);

        binding.colorImage.setImageDrawable(AndroidVersionCheck.getDrawable(this.drawableIds[position], this.context));
        binding.colorName.setText(this.labels[position]);
        // The listener captures the position at bind time, so a recycled view gets a new listener
        // for its new position.
        binding.colorImage.setOnClickListener(new StrokeColorClickListener(position, 0, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is kept on the holder, so each bind reaches container, colorImage and
        // colorName without looking views up.
        StrokeEditItemBinding binding = (StrokeEditItemBinding) yx0.c(LayoutInflater.from(this.context), R.layout.icon_stroke_edit_item, parent, false);
        StrokeColorViewHolder viewHolder = new StrokeColorViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }
}
