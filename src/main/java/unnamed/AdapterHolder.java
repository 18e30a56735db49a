package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holds a list's adapter so a posted refresh can rebind its first item. */
public final class AdapterHolder {
    public RecyclerView.Adapter adapter;

    public AdapterHolder(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
