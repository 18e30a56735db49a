package unnamed;

import android.graphics.Bitmap;

import kotlin.coroutines.CoroutineContext;

/** Shared helpers (only the members the built files call). */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /**
     * A blurred copy of the bitmap without RenderScript: three box blurs of the given radius, each
     * across the rows then down the columns (close to a gaussian). Alpha is blurred too.
     */
    public static Bitmap fastBlur(Bitmap bitmap, int radius) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return out;
        }
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, radius, true);
            boxBlur(tmp, pixels, w, h, radius, false);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each pixel with its radius neighbours along a row (or a column), edges clamped. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean rows) {
        int lines = rows ? h : w;
        int len = rows ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0;
                for (int k = -r; k <= r; k++) {
                    int j = Math.max(0, Math.min(len - 1, i + k));
                    int c = src[rows ? line * w + j : j * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                int n = 2 * r + 1;
                dst[rows ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /** A scope of its own (a new job) running on the given dispatcher. */
    public static ContextHolder createScope(CoroutineContext dispatcher) {
        return new ContextHolder(dispatcher.plus(kotlinx.coroutines.JobKt.Job(null)));
    }

    /** A scope running in the given coroutine context (dispatcher plus job). */
    public static ContextHolder scopeOf(CoroutineContext context) {
        return new ContextHolder(context);
    }

    /** True for a missing or empty collection. */
    public static boolean isEmpty(java.util.Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /** True for a collection that is there and holds something. */
    public static boolean isNotEmpty(java.util.Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /** Whether the list has at least one element (false for null). */
    public static boolean hasItems(java.util.List list) {
        return list != null && !list.isEmpty();
    }

    /** The colour the theme gives the attribute; a theme without it throws, naming the caller. */
    public static int resolveColor(android.content.Context context, int attr, String caller) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(caller + " requires a value for the " + context.getResources().getResourceName(attr)
                    + " attribute to be set in your app theme.");
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /** Whether a height-to-width ratio is nearer 19.5:9 (tall screens) than 16:9. */
    public static boolean isTallAspect(float aspect) {
        return aspect > (16f / 9f + 19.5f / 9f) / 2f;
    }

    /** Opens a trace section (closed by android.os.Trace.endSection). */
    public static void traceSection(String name) {
        android.os.Trace.beginSection(name);
    }

    /** Whether the colour is light (dark icons read on it); by its luminance. */
    public static Boolean fromColor(int color) {
        return android.graphics.Color.luminance(color) > 0.5f;
    }
}
