/*
 * Draws an app's drawable into a new square ARGB_8888 bitmap whose side is the grid profile's
 * iconBitmapSize. The badged variant ignores the user and the target SDK and returns the same
 * plain bitmap.
 */
package launcher.pie.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import launcher.pie.launcher.LauncherAppState;

/**
 * Makes the icon bitmaps of the home screen: the app's drawable drawn at the grid's icon size.
 */
public class LauncherIcons {

    public static Bitmap createBadgedIconBitmap(Drawable icon, UserHandle user, Context context, int iconAppTargetSdk) {
        return createIconBitmap(icon, context);
    }

    public static Bitmap createIconBitmap(Drawable icon, Context context) {
        int size = LauncherAppState.getIDP(context).iconBitmapSize;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are saved and restored, so a drawable that is also shown elsewhere
        // keeps its own layout after being drawn at bitmap size.
        Rect oldBounds = new Rect(icon.getBounds());
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        icon.setBounds(oldBounds);
        // Detaches the bitmap so the canvas no longer holds it.
        canvas.setBitmap(null);
        return bitmap;
    }
}
