/*
 * Handles a long press on an app item in the icon preview. The item is passed to the fragment's
 * itemMapper function, the fragment's bottom sheet behavior is read when its dialog is one, and
 * the fragment is dismissed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.galnerel.edit.studio.preview.IconPreviewFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PreviewLongClickListener implements View.OnLongClickListener {
    public final IconPreviewFragment fragment;
    public final AppInfo item;

    public PreviewLongClickListener(IconPreviewFragment fragment, AppInfo item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        AppInfo item = this.item;
        IconPreviewFragment fragment = this.fragment;
        
        // This call runs before dismiss(), so the mapper sees the item while the fragment is still
        // shown.
        fragment.itemMapper.invoke(item);
        
        Dialog dialog = fragment.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomDialog = (BottomSheetDialog) dialog;
            // getBehavior makes the behavior on first use.
            boolean hideable = bottomDialog.getBehavior().isHideable();
        }
        
        fragment.dismiss();
        // Returning false tells Android the long press was not consumed.
        return false;
    }
}
