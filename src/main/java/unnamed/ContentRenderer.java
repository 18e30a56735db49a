package unnamed;

import java.util.NoSuchElementException;

/**
 * Fails a read from an empty collection.
 */
public final class ContentRenderer {
    private ContentRenderer() {
    }

    public static void s(String message) {
        throw new NoSuchElementException(message);
    }

    /** Packs a width and height into a long: width's float bits high, height's low. */
    public static long packSize(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    /** Stores a free style's item layout (JSON, "" for a fixed pattern) under its style id. */
    public static void saveLayoutJson(android.content.Context context, int styleId, String json) {
        context.getSharedPreferences("free_style_share_pre", 4).edit().putString(styleId + "free_style_layout", json).apply();
    }

    /** Stores a free style's icon shape under its style id. */
    public static void saveShapeSetting(android.content.Context context, int styleId, String shape) {
        context.getSharedPreferences("free_style_share_pre", 4).edit().putString(styleId + "free_style_shape", shape).apply();
    }
}
