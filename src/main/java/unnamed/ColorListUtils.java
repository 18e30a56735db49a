package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/** Colour list helpers: tone (L*) changes on a ColorStateList, and colour combinations. */
public final class ColorListUtils {
    /** The tone ColorStateList.withLStar is asked for by the scheme options. */
    private static final float TONE = 85f;

    private ColorListUtils() {
    }

    /** Whether the platform's ColorStateList.withLStar is there (Android 12 on). */
    public static boolean supportsLStar() {
        return Build.VERSION.SDK_INT >= 31;
    }

    /** The same platform check under the name the wallpaper palette code uses. */
    public static boolean isEnabled() {
        return supportsLStar();
    }

    public static int defaultColorOf(ColorStateList list) {
        return list.getDefaultColor();
    }

    /** The list with its default colour moved to tone 85, keeping hue, chroma and alpha. */
    public static ColorStateList toneAdjusted(ColorStateList list) {
        int color = list.getDefaultColor();
        CamColor cam = CamColor.fromInt(color);
        return ColorStateList.valueOf(ColorAlphaUtils.setAlphaComponent(CamColor.toColor(cam.hue, cam.chroma, TONE), color >>> 24));
    }

    /**
     * Appends to out every combination (in pool order) of minSize to maxSize entries of pool, taken
     * from index start on, each grown from current. The added lists are fresh, mutable ArrayLists.
     */
    public static void collectCombinations(int minSize, int maxSize, List out, List pool, int start, List current) {
        if (current.size() >= minSize) {
            out.add(new ArrayList(current));
        }
        if (current.size() >= maxSize) {
            return;
        }
        for (int i = start; i < pool.size(); i++) {
            current.add(pool.get(i));
            collectCombinations(minSize, maxSize, out, pool, i + 1, current);
            current.remove(current.size() - 1);
        }
    }

    /** A random whole number from min to max, both included. */
    public static int randomInRange(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
