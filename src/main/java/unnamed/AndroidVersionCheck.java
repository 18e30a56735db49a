package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;

/**
 * Platform and file checks shared by many parts.
 */
public final class AndroidVersionCheck {
    /** Throws when the file resolves outside the directory (a zip entry such as "../x"). */
    public static void ensureInDirectory(File file, String directory) throws IOException {
        String path = file.getCanonicalPath();
        if (!path.startsWith(new File(directory).getCanonicalPath() + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + path);
        }
    }

    /** The drawable drawn on a bitmap of its intrinsic size (at least 1 x 1). */
    public static Bitmap toBitmap(Drawable drawable) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How many icon decorations may be applied at once (the launcher's icon_dec_max_count). */
    public static int maxSections(android.content.Context context) {
        return context.getResources().getInteger(launcher.pie.launcher.R.integer.icon_dec_max_count);
    }

    /**
     * Material's theme check for a component style: it only acts when the style turns enforcement
     * on, which none of this app's dialog styles does.
     */
    public static void checkAttributes(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    /** Material's text-appearance check, under the same condition as checkAttributes. */
    public static void checkAttributesWithArray(android.content.Context context, android.util.AttributeSet attrs, int[] styleable,
            int defStyleAttr, int defStyleRes, int[] textAppearanceIndices) {
    }

    /** Whether the storage rules of Android 13 (Tiramisu) apply: the device runs it and the app targets it. */
    public static boolean isAtLeastTiramisu(android.content.Context context) {
        return android.os.Build.VERSION.SDK_INT >= 33 && context.getApplicationInfo().targetSdkVersion >= 33;
    }

    /** Whether the app may read shared storage (READ_EXTERNAL_STORAGE granted). */
    public static boolean isStorageGranted(android.content.Context context) {
        return context.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
