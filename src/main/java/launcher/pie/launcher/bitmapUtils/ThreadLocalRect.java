package launcher.pie.launcher.bitmapUtils;

import android.graphics.Rect;

/** Rect helper of AdaptiveIconUtil: newRect gives a fresh Rect each call (a draw takes two). */
public final class ThreadLocalRect extends ThreadLocal<Rect> {
    public Rect newRect(int width, int height) {
        return new Rect(0, 0, width, height);
    }
}
