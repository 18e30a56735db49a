// Stand-in for androidx.recyclerview.widget.DiffUtil (AndroidX RecyclerView, an AAR here): only its
// ItemCallback, the test of whether two list items are the same item and have the same contents.
package androidx.recyclerview.widget;

public class DiffUtil {
    private DiffUtil() {
    }

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
