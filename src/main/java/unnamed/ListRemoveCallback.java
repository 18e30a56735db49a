/*
 * Removes one entry from a list shared with a decoration bottom sheet. It then copies the whole
 * list into the RecyclerView's ItemListAdapter, redraws every row and calls AppUtils.refresh with
 * the fragment's context.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;

import java.util.ArrayList;

public final class ListRemoveCallback implements ActionFunction {
    public final ArrayList items;
    public final RecyclerView recyclerView;
    public final DecorationBottomSheetFragment fragment;

    public ListRemoveCallback(ArrayList list, RecyclerView recyclerView, DecorationBottomSheetFragment decorationBottomSheetFragment) {
        this.items = list;
        this.recyclerView = recyclerView;
        this.fragment = decorationBottomSheetFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        // The value is unboxed to an int first, so this removes by index rather than by value. An
        // index outside the list throws.
        this.items.remove(intValue);
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // Calling getClass on a null adapter throws a NullPointerException, so the steps below
        // only run when an adapter is attached.
        adapter.getClass();
        ItemListAdapter itemListAdapter = (ItemListAdapter) adapter;
        // The adapter keeps its own list, so it is cleared and refilled from the shared list
        // before every row is redrawn.
        itemListAdapter.items.clear();
        itemListAdapter.items.addAll(this.items);
        itemListAdapter.notifyDataSetChanged();
        int i = MainActivity.DEFAULT_MODE;
        Context requireContext = this.fragment.requireContext();
        requireContext.getClass();
        AppUtils.refresh(requireContext);
        return Unit.INSTANCE;
    }
}
