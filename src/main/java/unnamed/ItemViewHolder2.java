/*
 * Holds one item's binding for IconPreviewAdapter and hands the binding's root view to
 * RecyclerView.ViewHolder as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final IconPreviewAdapter adapter;
    public final ItemBinding binding;

    public ItemViewHolder2(IconPreviewAdapter adapter, ItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;

    }

}
