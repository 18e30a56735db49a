package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** The app preview sheet's items: the same app when the activity is the same. */
public final class IconDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((AppInfo) oldItem).componentName.equals(((AppInfo) newItem).componentName);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem == newItem;
    }
}
