/*
 * Handles a tap on one of the set-wallpaper dialog's target buttons. It marks the dialog as
 * dismissed by the user, hands the chosen target to the dialog's setter when one is attached, then
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.android.wallpaper.picker.SetWallpaperDialogFragment;

/** The set-wallpaper dialog's home (kind 0) and both-screens (kind 1) buttons. */
public final class WallpaperTargetClickListener implements View.OnClickListener {
    public final SetWallpaperDialogFragment fragment;
    public final int kind;

    public WallpaperTargetClickListener(SetWallpaperDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.dismissedByUser = true;
        if (fragment.setter != null) {
            // kind 0 maps to target 0; any other kind maps to 2.
            fragment.setter.setWallpaperTarget(kind == 0 ? 0 : 2);
        }
        fragment.dismiss();
    }
}
