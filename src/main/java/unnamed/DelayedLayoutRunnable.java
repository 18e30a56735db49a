package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Posted when the style sheet's view is built: once the view is attached, the grid is laid out
 * again with what the list holds by then (styles read from the cache before the sheet showed).
 */
public final class DelayedLayoutRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final ArrayList<Object> list;
    public final GridLayoutManager layoutManager;
    public final int spanCount;

    public DelayedLayoutRunnable(RecyclerView recyclerView, ArrayList<Object> list, GridLayoutManager layoutManager, int spanCount) {
        this.recyclerView = recyclerView;
        this.list = list;
        this.layoutManager = layoutManager;
        this.spanCount = spanCount;
    }

    @Override
    public void run() {
        if (!list.isEmpty() && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
