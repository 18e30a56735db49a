package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the studio home's pack list, with its adapter and binding. */
public final class IconConfigViewHolder extends RecyclerView.ViewHolder {
    public final IconConfigAdapter adapter;
    public final IconConfigItemBinding binding;

    public IconConfigViewHolder(IconConfigAdapter adapter, IconConfigItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
