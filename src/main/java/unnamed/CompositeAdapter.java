/*
 * Adapts one object to both ListAdapter and SpinnerAdapter. Item data, counts, ids, views and
 * observers come from spinnerDelegate, while enabled state comes from listDelegate. Either
 * delegate may be null. Without a spinner delegate the adapter reports zero items, null items and
 * views, id -1 and unstable ids. Without a list delegate every item counts as enabled.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public final class CompositeAdapter implements ListAdapter, SpinnerAdapter {

    public ListAdapter listDelegate;
    public SpinnerAdapter spinnerDelegate;

    @Override
    public final boolean areAllItemsEnabled() {
        ListAdapter listAdapter = listDelegate;
        return listAdapter == null || listAdapter.areAllItemsEnabled();
    }

    @Override
    public final int getCount() {
        Adapter adapter = spinnerDelegate;
        if (adapter == null) {
            return 0;
        }
        return adapter.getCount();
    }

    @Override
    public final View getDropDownView(final int i, final View view, final ViewGroup viewGroup) {
        SpinnerAdapter spinnerAdapter = spinnerDelegate;
        if (spinnerAdapter == null) {
            return null;
        }
        return spinnerAdapter.getDropDownView(i, view, viewGroup);
    }

    @Override
    public final Object getItem(final int i) {
        Adapter adapter = spinnerDelegate;
        if (adapter == null) {
            return null;
        }
        return adapter.getItem(i);
    }

    @Override
    public final long getItemId(final int i) {
        Adapter adapter = spinnerDelegate;
        if (adapter == null) {
            return -1;
        }
        return adapter.getItemId(i);
    }

    /**
     * There is only one view type, so every position reports 0, matching getViewTypeCount.
     */
    @Override
    public final int getItemViewType(final int i) {
        return 0;
    }

    /**
     * List rows reuse the dropdown view, so both widgets render items the same way.
     */
    @Override
    public final View getView(final int i, final View view, final ViewGroup viewGroup) {
        return getDropDownView(i, view, viewGroup);
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        Adapter adapter = spinnerDelegate;
        return adapter != null && adapter.hasStableIds();
    }

    /**
     * Follows getCount, so a missing spinner delegate makes the adapter empty.
     */
    @Override
    public final boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public final boolean isEnabled(final int i) {
        ListAdapter listAdapter = listDelegate;
        return listAdapter == null || listAdapter.isEnabled(i);
    }

    /**
     * Observers go to the spinner delegate only; with no delegate the observer is dropped and
     * never notified.
     */
    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        Adapter adapter = spinnerDelegate;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        Adapter adapter = spinnerDelegate;
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
    }
}
