package launcher.pie.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import launcher.pie.launcher.LauncherAppState;

/**
 * Measures the visible part of icons. Bitmaps larger than getmMaxSize() (twice the launcher's icon
 * size) are measured scaled down to it, so bounds are in that scale. A pixel counts as visible
 * when its alpha is above 40.
 */
public final class IconNormalizer {
    /** Area, as a share of the icon box, of a circle filling 92% of it. */
    private static final float CIRCLE_AREA = (float) (Math.PI / 4 * 0.92 * 0.92);
    private static IconNormalizer sInstance;

    private final int mMaxSize;

    private IconNormalizer(Context context) {
        mMaxSize = LauncherAppState.getIDP(context).iconBitmapSize * 2;
    }

    public static synchronized IconNormalizer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IconNormalizer(context.getApplicationContext());
        }
        return sInstance;
    }

    public int getmMaxSize() {
        return mMaxSize;
    }

    /**
     * [0] the bounds of the visible pixels; [1] the largest square about their centre whose edge
     * pixels are all visible (for a round icon about 0.7 of [0]). Both empty for a blank bitmap.
     */
    public Rect[] getMinBound(Bitmap bitmap) {
        Bitmap b = limit(bitmap);
        int w = b.getWidth();
        int h = b.getHeight();
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(b.getPixel(x, y)) > 40) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return new Rect[]{new Rect(), new Rect()};
        }
        Rect outer = new Rect(left, top, right + 1, bottom + 1);
        int cx = outer.centerX();
        int cy = outer.centerY();
        int half = 0;
        while (half < Math.min(outer.width(), outer.height()) / 2 && ringVisible(b, cx, cy, half + 1)) {
            half++;
        }
        return new Rect[]{outer, new Rect(cx - half, cy - half, cx + half, cy + half)};
    }

    /**
     * The scale that gives the drawable's visible area the area of a circle filling 92% of the
     * box (never above 1). outBounds gets the visible bounds as fractions of the box; the path and
     * shape out-parameters are not filled and may be null.
     */
    public float getScale(Drawable drawable, RectF outBounds, Path path, boolean[] outMaskShape) {
        int size = mMaxSize > 0 ? mMaxSize : 192;
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(b));
        int visible = 0;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (Color.alpha(b.getPixel(x, y)) > 40) {
                    visible++;
                }
            }
        }
        if (outBounds != null) {
            Rect r = getMinBound(b)[0];
            outBounds.set((float) r.left / size, (float) r.top / size, (float) r.right / size, (float) r.bottom / size);
        }
        b.recycle();
        if (visible == 0) {
            return 1f;
        }
        return Math.min(1f, (float) Math.sqrt(CIRCLE_AREA / ((float) visible / (size * size))));
    }

    private Bitmap limit(Bitmap bitmap) {
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (mMaxSize <= 0 || max <= mMaxSize) {
            return bitmap;
        }
        float f = (float) mMaxSize / max;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * f)),
                Math.max(1, Math.round(bitmap.getHeight() * f)), true);
    }

    private static boolean ringVisible(Bitmap b, int cx, int cy, int half) {
        for (int i = -half; i <= half; i++) {
            int[][] points = {{cx + i, cy - half}, {cx + i, cy + half - 1}, {cx - half, cy + i}, {cx + half - 1, cy + i}};
            for (int[] p : points) {
                if (p[0] < 0 || p[1] < 0 || p[0] >= b.getWidth() || p[1] >= b.getHeight()
                        || Color.alpha(b.getPixel(p[0], p[1])) <= 40) {
                    return false;
                }
            }
        }
        return true;
    }
}
