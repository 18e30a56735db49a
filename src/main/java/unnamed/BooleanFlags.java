package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Device capabilities, and the window flags of the full-screen game screens. */
public final class BooleanFlags {
    /** Wallpaper colours can be reported (API 27 and up). */
    public static final boolean supportsWallpaperColors = Build.VERSION.SDK_INT >= 27;

    /** Lays the content out under a transparent status bar (the screen pads itself by the insets). */
    public static void applyFullscreenFlags(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Lets the content reach into a display cutout on the short edges. */
    public static void applyLayoutFlags(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }
}
