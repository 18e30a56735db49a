/*
 * Splits a GridData's items into pages for a RecyclerView, where each adapter position is one page
 * of rows × columns items. Each page is shown by a nested RecyclerView that uses a
 * GridLayoutManager and a GridRowAdapter told which page it holds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class GridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final GridData data;

    public GridAdapter(GridData gridData, Context context) {
        super();
        this.context = context;
        this.data = gridData;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final int getItemCount() {
        GridData data = this.data;
        ArrayList items = data.items;
        int size = items.size();
        int columns = data.columns;
        // The page count is the item count divided by the page size, rounded up. For example, 10
        // items in 2 rows of 4 columns give 10 / 8 = 1 full page with 2 left over, so 2 pages.
        // Rows and columns must both be non-zero, or the division throws.
        int pages = size / (data.rows * columns);
        return items.size() % (columns * data.rows) > 0 ? pages + 1 : pages;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridViewHolder viewHolder = (GridViewHolder)holder;
        // A new row adapter is built on every bind, and its page must be set before it is
        // attached.
        GridRowAdapter gridRowAdapter = new GridRowAdapter(this.data, this.context);
        gridRowAdapter.page = position;
        RecyclerView recyclerView = viewHolder.recyclerView;
        recyclerView.setAdapter(gridRowAdapter);
        // The span count equals the column count, which matches the page size used in
        // getItemCount.
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, this.data.columns));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of the inflated layout must be a RecyclerView, or the cast throws.
        RecyclerView recyclerView = (RecyclerView)LayoutInflater.from(this.context).inflate(R.layout.simple_recycleview, parent, false);
        GridViewHolder viewHolder = new GridViewHolder(recyclerView);
        // The holder's recyclerView field is set here as well, and onBindViewHolder later reads
        // it.
        viewHolder.recyclerView = recyclerView;
        return viewHolder;
    }
}
