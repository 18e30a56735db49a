/*
 * Switches the DIY editor's lower panel when a tab is checked. The wallpaper tab shows the
 * wallpaper list. The static and live sticker tabs hide and uncheck the wallpaper group, put the
 * matching adapter in a one-row horizontal grid, load stickers from their folder and start the
 * panel animation.
 */
package unnamed;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renmeria.RenmeRiaEdit;

import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class DiyTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RenmeRiaEdit editor;

    public DiyTabCheckListener(RenmeRiaEdit renmeRiaEdit) {
        this.editor = renmeRiaEdit;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        RenmeRiaEdit editor = this.editor;
        // Every tab change resets the switch icon and its alpha, even for an id that matches no
        // tab.
        editor.switchIcon.setImageResource(R.drawable.edit_page_button_switch_icon_down);
        editor.switchView.setAlpha(1.0f);
        // Returns early, so a sticker panel that is already showing is left as it is.
        if (checkedId == R.id.diy_wallpaper_tab) {
            editor.wallpaperList.setWallpaperTab("wallpaper_tab");
            // 0 is View.VISIBLE; the 8 used below is View.GONE.
            editor.wallpaperList.setVisibility(0);
            editor.wallpaperList.setTranslationY(0.0f);
            // Span count 1, orientation 0 (horizontal), not reversed.
            editor.wallpaperList.setLayoutManager(new GridLayoutManager(editor, 1, 0, false));
            editor.wallpaperList.setAdapter(editor.wallpaperAdapter);
            return;
        }
        if (checkedId == R.id.diy_static_sticker_tab) {
            editor.wallpaperGroup.setVisibility(8);
            editor.wallpaperGroup.clearCheck();
            editor.stickerPanel.setVisibility(0);
            editor.stickerList.setLayoutManager(new GridLayoutManager(editor, 1, 0, false));
            editor.stickerList.setAdapter(editor.staticStickerAdapter);
            ArrayList files = WallpaperFiles.getStaticStickers(editor.staticStickerFolder);
            // Shows the first static source with the live flag set to FALSE. The live tab passes
            // TRUE.
            RenmeRiaEdit.showStickers(editor, editor.staticStickerSources[0], files, Boolean.FALSE);
            RenmeRiaEdit.getStickerAnimator(editor).start();
        } else if (checkedId == R.id.diy_live_sticker_tab) {
            editor.wallpaperGroup.setVisibility(8);
            editor.wallpaperGroup.clearCheck();
            editor.stickerPanel.setVisibility(0);
            editor.stickerList.setLayoutManager(new GridLayoutManager(editor, 1, 0, false));
            editor.stickerList.setAdapter(editor.liveStickerAdapter);
            ArrayList files = WallpaperFiles.getLiveStickers(editor.liveStickerFolder);
            RenmeRiaEdit.showStickers(editor, editor.liveStickerSources[0], files, Boolean.TRUE);
            RenmeRiaEdit.getStickerAnimator(editor).start();
        }
    }
}
