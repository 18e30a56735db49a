/*
 * run switches on type: only type 8 does any work, and every other type returns at once. Decoding
 * the file and setting the wallpaper happen on the thread that runs this task. Closing the dialog
 * and redrawing the page are posted to the view's thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.WindowManager;

import com.welrovan.theme.store.MineThemeView;

/**
 * Background work for TaskExecutor2, chosen by type. 8: sets the wallpaper file (arg) of the theme
 * the mine theme page (target) applied, then closes its applying dialog.
 */
public final class DispatchTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public DispatchTask(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (type) {
            case 8:
                MineThemeView themeView = (MineThemeView) target;
                Context context = themeView.getContext();
                // decodeFile returns null for a missing or undecodable file; no wallpaper is set
                // then, but the dialog still closes.
                Bitmap bitmap = BitmapFactory.decodeFile((String) arg);
                if (bitmap != null) {
                    PointF size = WallpaperUtils.getScreenSize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                    WallpaperUtils.applyWallpaper(context, WallpaperUtils.prepareBitmap(bitmap, size), size);
                    WallpaperUtils.notifyWallpaperApplied(context);
                }
                // The dialog closes and the page redraws whether or not a wallpaper was set, so
                // the applying dialog never stays open.
                themeView.post(() -> {
                    if (themeView.progressDialog != null) {
                        themeView.progressDialog.dismiss();
                    }
                    themeView.update();
                });
                break;
            default:
                break;
        }
    }
}
