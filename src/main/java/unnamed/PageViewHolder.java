/*
 * A RecyclerView holder for one page view. itemData holds the PageItem that callers bind to it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    public PageItem itemData;

    public PageViewHolder(View view) {
        super(view);
    }
}
