package launcher.pie.launcher.bitmapUtils;

import android.graphics.Canvas;

/** One Canvas per thread, made on first use and reused after (AdaptiveIconUtil's drawing). */
public final class ThreadLocalCanvas extends ThreadLocal<Canvas> {
    @Override
    protected Canvas initialValue() {
        return new Canvas();
    }
}
