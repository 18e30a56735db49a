package launcher.pie.launcher.dynamicui;

import android.graphics.Color;

import unnamed.Item;
import unnamed.ItemIndex;

/** Tells from the wallpaper's colours (its palette) whether white text reads on it. */
public final class ExtractionUtils {
    /** Below this contrast ratio white text is not legible on a colour. */
    private static final double MIN_CONTRAST = 2.0;

    private ExtractionUtils() {
    }

    /**
     * True when most of the wallpaper's pixels (by the colours' counts) are too light for white
     * text; false for a null palette.
     */
    public static boolean isSuperLight(ItemIndex palette) {
        if (palette == null) {
            return false;
        }
        long legible = 0;
        long illegible = 0;
        for (Item item : palette.items) {
            // Contrast of white (luminance 1) against the colour taken as opaque.
            double contrast = 1.05 / (Color.luminance(item.color | 0xFF000000) + 0.05);
            if (contrast >= MIN_CONTRAST) {
                legible += item.priority;
            } else {
                illegible += item.priority;
            }
        }
        return illegible > legible;
    }
}
