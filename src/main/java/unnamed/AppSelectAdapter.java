/*
 * A RecyclerView adapter that shows a checkable list of app entries. onCreateViewHolder inflates
 * each row so it fills the parent's width and wraps its content's height. onBindViewHolder fills
 * in the icon, the label and a check or uncheck drawable taken from the item's checked flag, and
 * attaches a fresh click listener that carries the item, the adapter and the holder. A position
 * past the end of the list hides its row and removes the row's listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import launcher.pie.launcher.R;

public final class AppSelectAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * This list may be null. getItemCount then reports 0, and onBindViewHolder returns without
     * changing the row.
     */
    public final List items;
    public final boolean useDarkText;
    public final LayoutInflater inflater;

    public Listener itemClickListener;

    public AppSelectAdapter(Context context, ArrayList items, boolean useDarkText) {
        this.context = context;
        this.items = items;
        this.useDarkText = useDarkText;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.getClass();
        this.inflater = inflater;
    }

    @Override
    public final int getItemCount() {
        List l = this.items;
        // A null list and an empty list both give 0, so RecyclerView asks for no rows.
        return (l != null && !l.isEmpty()) ? l.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppSelectViewHolder cell = (AppSelectViewHolder) holder;
        View row = cell.itemView;
        TextView labelView = cell.labelView;

        List source = this.items;
        if (source == null) {
            return;
        }

        // Positions at or past the list size take the branch below. INVISIBLE keeps the row's
        // space in the layout, which GONE would not.
        if (position < source.size()) {
            // Visibility is set only when it differs from the wanted value.
            if (row.getVisibility() != View.VISIBLE) {
                row.setVisibility(View.VISIBLE);
            }

            IconItem item = (IconItem) source.get(position);

            int checkRes = item.checked ? R.drawable.app_check : R.drawable.app_uncheck;
            cell.checkView.setImageResource(checkRes);
            cell.iconView.setImageBitmap(item.icon);
            labelView.setText(item.label);

            // The dark colour is applied only when the flag is set. Otherwise the label keeps the
            // colour from the layout.
            if (this.useDarkText) {
                labelView.setTextColor(this.context.getColor(R.color.widget_title_text_color_dark));
            }

            // A new listener is built on every bind with the current item. A recycled row
            // therefore reports the item it now shows, not the one it showed before.
            row.setOnClickListener(new AppSelectClickListener(item, this, cell, 0));
            return;
        }

        if (row.getVisibility() != View.INVISIBLE) {
            row.setVisibility(View.INVISIBLE);
        }
        // The listener is cleared so a hidden, recycled row does not respond to taps for an item
        // it no longer shows.
        row.setOnClickListener(null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = this.inflater.inflate(R.layout.app_select_apps_item, parent, false);

        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // The inflated root's params are reused when they are already RecyclerView.LayoutParams.
        // Otherwise new ones are created. -1 is MATCH_PARENT and -2 is WRAP_CONTENT, which are
        // forced in both cases.
        RecyclerView.LayoutParams rvLp = lp instanceof RecyclerView.LayoutParams ? (RecyclerView.LayoutParams) lp : null;
        if (rvLp == null) {
            rvLp = new RecyclerView.LayoutParams(-1, -2);
        }

        rvLp.width = -1;
        rvLp.height = -2;
        root.setLayoutParams(rvLp);

        return new AppSelectViewHolder(root);
    }
}
