/*
 * RecyclerView adapter over a plain list. Each row shows String.valueOf of its item and is marked
 * selected when its position equals selectedPosition. Every bind attaches a new ClickHandler2 of
 * kind 1 holding this adapter and the row's holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import launcher.pie.launcher.R;

/**
 * A list with one selected row: a tap (ClickHandler2 kind 1) makes the row selected and hands its
 * position to onPositionSelected.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final ArrayList items = new ArrayList();
    /**
     * -1 means no row is selected, since no bound position ever equals it.
     */
    public int selectedPosition = -1;
    public final Function1 onPositionSelected;

    public ItemListAdapter(Function1 onPositionSelected) {
        this.onPositionSelected = onPositionSelected;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_row, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        holder.titleText = (TextView) view.findViewById(R.id.item_list_title);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.titleText.setText(String.valueOf(items.get(position)));
        // Set on every bind, false included, because a recycled view would otherwise keep the
        // selected state of the row it showed before.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new ClickHandler2(1, this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
