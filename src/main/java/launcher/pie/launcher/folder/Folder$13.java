/*
 * Serves as both an alarm listener and a color listener for one folder. When the alarm fires, it
 * finishes the drag exit. When the color changes, it stores the color under a key built from the
 * folder's id. It then recolors the folder and, in one style, the icon preview, and redraws the
 * background.
 */
package launcher.pie.launcher.folder;

import android.content.Context;

import com.android.customization.model.color.OnColorChangeListener;

import launcher.pie.launcher.OnAlarmListener;

import unnamed.DrawImage;
import unnamed.PreferenceStore;

final class Folder$13 implements OnAlarmListener, OnColorChangeListener {
    
    public Folder$13(Folder folder) {
        this.folder = folder;
    }
    
    @Override
    public void onAlarm() {
        folder.completeDragExit();
    }

    @Override
    public void onColorChanged(int color) {
        Folder folder = this.folder;
        Context c = folder.getContext();
        // Save new color
        long info = folder.mInfo.id;
        // The key is built by DrawImage.prefixed from the folder id and a fixed prefix, so the
        // stored color belongs to this folder's id only.
        PreferenceStore.getInstance(c).putInt(color, PreferenceStore.getPreferencesName(c),
                DrawImage.prefixed(info, "pref_folder_background_color_"));
        
        // Apply new color
        Folder.applyBackgroundColor(folder, color);
        // Apply to preview
        FolderIcon folderIcon = folder.mFolderIcon;
        // The icon preview is recolored only when an icon is attached and IS_ONE_UI3_STYLE is set.
        // Otherwise only the folder itself changes.
        if (folderIcon != null && Folder.IS_ONE_UI3_STYLE) {
            folderIcon.mBackground.setBgColor(color);
            folderIcon.invalidate();
        }
        // Runs in every case, after both the folder and the optional preview have their new color.
        Folder.invalidateBackground(folder);
    }
    
    final Folder folder;
}
