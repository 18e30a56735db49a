/*
 * Turns the fetched groups into one mixed list of name strings and style beans, each name placed
 * before its styles, which the recycler's adapter reads. The progress view is hidden on success
 * and on failure.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.NodeBean;
import com.lib.request.Request;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;

import java.util.ArrayList;

/**
 * Fills the style sheet's list from the fetched style groups: each group's name, then its styles.
 * Results may come on a network thread, so the list changes on the sheet's view thread.
 */
public final class RequestCallback implements Request.Callback<ArrayList<ClockFreeStyleBean>> {
    public final View root;
    public final ArrayList<Object> list;
    public final RecyclerView recyclerView;
    public final View progress;

    public RequestCallback(View root, ArrayList<Object> list, RecyclerView recyclerView, View progress) {
        this.root = root;
        this.list = list;
        this.recyclerView = recyclerView;
        this.progress = progress;
    }

    private void show(final ArrayList<NodeBean<ArrayList<ClockFreeStyleBean>>> nodes) {
        root.post(() -> {
            // Each delivery clears the list first, so a later onUpgrade replaces what onResult put
            // in rather than adding to it.
            list.clear();
            // With a null group list, the list stays empty, but progress is still hidden and the
            // adapter still refreshed.
            if (nodes != null) {
                for (NodeBean<ArrayList<ClockFreeStyleBean>> node : nodes) {
                    list.add(node.getName());
                    // For example, groups A:[s1, s2] and B:null give ["A", s1, s2, "B"], so a
                    // group with no resources still shows its name.
                    if (node.getResources() != null) {
                        list.addAll(node.getResources());
                    }
                }
            }
            progress.setVisibility(View.GONE);
            recyclerView.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void onResult(ArrayList<NodeBean<ArrayList<ClockFreeStyleBean>>> nodeBeans) {
        show(nodeBeans);
    }

    @Override
    public void onFail(Throwable throwable) {
        // On failure the list keeps its previous contents; only the progress view goes.
        root.post(() -> progress.setVisibility(View.GONE));
    }

    @Override
    public void onUpgrade(ArrayList<NodeBean<ArrayList<ClockFreeStyleBean>>> nodeBeans) {
        show(nodeBeans);
    }

    /**
     * Upgrades that carry only a message change nothing.
     */
    @Override
    public void onUpgrade(String message) {
    }
}
