/*
 * Inflates rows from lib_iconpack_item and fills them on bind. Every entry of items must be an
 * IconPackItem, and the list is read live, so a change to it needs a notify call before the rows
 * match.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import launcher.pie.launcher.R;

/** Lists the icon studio's icon packs by name; a tap hands the pack to onIconPackClick. */
public final class IconPackAdapter extends RecyclerView.Adapter<IconPackViewHolder> {
    public final List items;
    public final Function1 onIconPackClick;

    public IconPackAdapter(List items, Function1 onIconPackClick) {
        this.items = items;
        this.onIconPackClick = onIconPackClick;
    }

    @Override
    public IconPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconPackViewHolder(this,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_iconpack_item, parent, false));
    }

    @Override
    public void onBindViewHolder(IconPackViewHolder holder, int position) {
        IconPackItem item = (IconPackItem) items.get(position);
        holder.nameView.setText(item.name);
        // The click listener is replaced on every bind, so a recycled row always reports the item
        // it now shows.
        holder.itemView.setOnClickListener(new ClickHandler2(3, this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
