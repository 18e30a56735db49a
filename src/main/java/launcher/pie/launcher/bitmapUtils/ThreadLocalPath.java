package launcher.pie.launcher.bitmapUtils;

import android.graphics.Path;

/** One Path per thread, made on first use and reused after (AdaptiveIconUtil's drawing). */
public final class ThreadLocalPath extends ThreadLocal<Path> {
    @Override
    protected Path initialValue() {
        return new Path();
    }
}
