/*
 * Keeps the group's ChipGroupController in step with Chip children as they are added to or removed
 * from this ChipGroup, then forwards every hierarchy event to an optional delegate. On add, a Chip
 * without an id gets a generated one, is stored by id, is reported as checked if it already is,
 * and receives an internal check listener. Removal undoes these steps. Events for other parents or
 * non-Chip children skip the bookkeeping but still reach the delegate.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    /**
     * Optional second listener, called after this class's own handling for every event whenever it
     * is non-null.
     */
    public ViewGroup.OnHierarchyChangeListener delegate;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View view, View view2) {
        ChipGroup chipGroup = this.chipGroup;
        if (view == chipGroup && (view2 instanceof Chip)) {
            // -1 is View.NO_ID; the chip needs a real id because the controller's chip map and
            // checked-id set are both keyed by it.
            if (view2.getId() == -1) {
                WeakHashMap weakHashMap = ViewAnimatorCompat.tags;
                view2.setId(View.generateViewId());
            }
            ChipGroupController chipGroupController = chipGroup.h;
            Chip chip = (Chip) view2;
            ((HashMap) chipGroupController.chips).put(chip.getId(), chip);
            // The internal listener is installed only below, so a chip that arrives already
            // checked is reported to the controller here instead.
            if (chip.isChecked()) {
                chipGroupController.checkChip(chip);
            }
            chip.setInternalOnCheckedChangeListener(new TaskHolder(5, chipGroupController));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View view, View view2) {
        ChipGroup chipGroup = this.chipGroup;
        if (view == chipGroup && (view2 instanceof Chip)) {
            ChipGroupController chipGroupController = chipGroup.h;
            CheckableView checkableView = (Chip) view2;
            // The internal listener is cleared first, so a removed chip can no longer call back
            // into the controller.
            checkableView.setInternalOnCheckedChangeListener(null);
            ((HashMap) chipGroupController.chips).remove(Integer.valueOf(checkableView.getId()));
            ((HashSet) chipGroupController.checkedIds).remove(checkableView.getId());
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}
