package launcher.pie.launcher.bitmapUtils;

import android.graphics.Matrix;

/** One Matrix per thread, made on first use and reused after (AdaptiveIconUtil's drawing). */
public final class ThreadLocalMatrix extends ThreadLocal<Matrix> {
    @Override
    protected Matrix initialValue() {
        return new Matrix();
    }
}
