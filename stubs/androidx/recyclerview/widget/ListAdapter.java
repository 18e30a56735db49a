// Stand-in for androidx.recyclerview.widget.ListAdapter (AndroidX RecyclerView, an AAR here): an adapter over a
// list that submitList replaces (a copy, read-only); the RecyclerView stand-in then binds the new list.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> mCurrentList = Collections.emptyList();

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    }

    public void submitList(List<T> list) {
        mCurrentList = list == null ? Collections.<T>emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
        notifyDataSetChanged();
    }

    protected T getItem(int position) {
        return mCurrentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mCurrentList.size();
    }
}
