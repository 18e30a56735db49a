package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * One name over three roles, as its callers use it: the screen size helper of the
 * picker (getInstance, getScreenSize, getAspectRatio), one tonal palette of a palette style
 * (shades of a seed colour), and the launcher's customization provider (uriFor).
 */
public final class BillingCallbacks {
    private static BillingCallbacks instance;

    /** Palette role: the style and which of its palettes (0 primary ... 4 neutral 2). */
    private final PaletteStyle style;
    private final int role;
    /** Provider role: the content authority the launcher's customization provider answers on. */
    public final String authority;
    private Point screenSize;

    private BillingCallbacks(PaletteStyle style, int role, String authority) {
        this.style = style;
        this.role = role;
        this.authority = authority;
    }

    public BillingCallbacks(String authority) {
        this(null, -1, authority);
    }

    public static synchronized BillingCallbacks getInstance() {
        if (instance == null) {
            instance = new BillingCallbacks(null, -1, null);
        }
        return instance;
    }

    /** The five palettes (accent 1-3, neutral 1-2) of a style. */
    static PreferenceStore specOf(PaletteStyle style) {
        return new PreferenceStore(new BillingCallbacks(style, 0, null), new BillingCallbacks(style, 1, null),
                new BillingCallbacks(style, 2, null), new BillingCallbacks(style, 3, null), new BillingCallbacks(style, 4, null));
    }

    /** The real size of the display in pixels, portrait (width the smaller side). */
    public Point getScreenSize(Display display) {
        if (screenSize == null) {
            Point size = new Point();
            display.getRealSize(size);
            screenSize = new Point(Math.min(size.x, size.y), Math.max(size.x, size.y));
        }
        return screenSize;
    }

    /** Height over width of the screen. */
    public float getAspectRatio(Context context) {
        Point size;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            size = getScreenSize(windowManager.getDefaultDisplay());
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size = new Point(Math.min(metrics.widthPixels, metrics.heightPixels), Math.max(metrics.widthPixels, metrics.heightPixels));
        }
        return size.x == 0 ? 1f : (float) size.y / size.x;
    }

    /** The 13 tones (lightness 100 down to 0) of this palette for a seed. */
    public ArrayList shades(CamColor seed) {
        float[] spec = ColorScheme.spec(style, seed.chroma)[role];
        return ColorScheme.tones(seed.hue + spec[0], spec[1]);
    }

    /** content://authority/path on the launcher's customization provider. */
    public Uri uriFor(String path) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(path).build();
    }
}
