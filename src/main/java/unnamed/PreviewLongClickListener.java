package unnamed;

import android.app.Dialog;
import android.view.View;

import com.galnerel.edit.studio.preview.IconPreviewFragment;

public final class PreviewLongClickListener implements View.OnLongClickListener {
    public final IconPreviewFragment fragment;
    public final AppInfo2 item;

    public PreviewLongClickListener(IconPreviewFragment fragment, AppInfo2 item) {
        this.fragment = fragment;
        this.item = item;
    }

    /**
     * Hands the item to the fragment's mapper, then dismisses the sheet.
     */
    @Override
    public final boolean onLongClick(View view) {
        AppInfo2 item = this.item;
        IconPreviewFragment fragment = this.fragment;
        
        fragment.itemMapper.invoke(item);
        
        Dialog dialog = fragment.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomDialog = (BottomSheetDialog) dialog;
            // The behavior can be null until the container is built, so it is created before being
            // read.
            if (bottomDialog.behavior == null) {
                bottomDialog.ensureContainerAndBehavior();
            }
            boolean hideable = bottomDialog.behavior.hideable;
        }
        
        fragment.dismissInternal(false, false);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
