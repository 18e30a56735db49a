package unnamed;

import android.text.TextUtils;

import java.util.Comparator;

/** Orders ads of the manager's priority source (ad_priority_source) before all others, keeping the rest in order. */
public final class AdPriorityComparator implements Comparator<Object> {
    public final AdManager manager;

    public AdPriorityComparator(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(rank((AdItem) a), rank((AdItem) b));
    }

    private int rank(AdItem item) {
        return TextUtils.equals(item.source, manager.prioritySource) ? 0 : 1;
    }
}
