package launcher.pie.launcher.util;

import android.graphics.Path;
import android.graphics.RectF;

/** Outline paths for views. */
public final class PathUtils {
    private PathUtils() {
    }

    /** Makes path the rectangle with corners rounded by radius. */
    public static void setRoundPath(Path path, RectF rect, float radius) {
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }
}
