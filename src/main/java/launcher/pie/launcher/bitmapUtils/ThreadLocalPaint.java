package launcher.pie.launcher.bitmapUtils;

import android.graphics.Paint;

/** One Paint per thread, made on first use and reused after (AdaptiveIconUtil's drawing). */
public final class ThreadLocalPaint extends ThreadLocal<Paint> {
    @Override
    protected Paint initialValue() {
        return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
}
