/*
 * Handles results for a decoration bottom sheet, and mode picks the role. Mode 0 receives a list
 * and submits the fragment's base items followed by that list to its adapter. Any other mode
 * receives a name event: it renames the selected decoration, signals a settings change on the
 * fragment's context and refreshes the adapter.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.ListAdapter;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.DecorationBottomSheetFragment;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DecorationCallback implements ActionFunction {
    public final int mode;
    public final DecorationBottomSheetFragment fragment;

    public DecorationCallback(DecorationBottomSheetFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        DecorationBottomSheetFragment fragment = this.fragment;
        if (mode != 0) {
            NameEvent event = (NameEvent) value;
            // Calling getClass on the event makes a null event throw before the decoration is
            // changed.
            event.getClass();
            fragment.getSelectedDecoration().setName(event.name);
            int defaultMode = MainActivity.DEFAULT_MODE;
            Context context = fragment.requireContext();
            context.getClass();
            AppUtils.notifySettingChanged(context);
            fragment.getAdapter().notifyDataSetChanged();
        } else {
            List list = (List) value;
            Objects.toString(list);
            ListAdapter adapter = fragment.decorationAdapter;
            // An unset adapter is reported through Intrinsics.throwUninitialized, and the throw
            // null after it means this branch never goes on with a null adapter.
            if (adapter == null) {
                Intrinsics.throwUninitialized("decorationAdapter");
                throw null;
            }

            ArrayList items = fragment.baseItems;
            list.getClass();
            // plus builds a new list with the base items first and leaves baseItems untouched. For
            // example, base [A, B] and a result [C] submit [A, B, C].
            adapter.submitList(CollectionsKt.plus((java.util.Collection) items, (Iterable) list));
            return unit;
        }

        return unit;
    }
}
