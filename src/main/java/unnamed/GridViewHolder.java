package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A page of the shape grid (GridAdapter): its own list of the page's shapes. */
public final class GridViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public GridViewHolder(View itemView) {
        super(itemView);
    }
}
