package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseIntArray;

import java.util.ArrayList;

/**
 * Finds the colours of a bitmap: pixels are grouped by their top five bits per channel, each
 * group giving one Item (its average colour and pixel count). Large bitmaps are sampled down to
 * about 112 x 112 first.
 */
public final class EdgeScanner {
    private static final int MAX_SIDE = 112;
    private final Bitmap bitmap;

    public EdgeScanner(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The colours found, the most common one as maxItem. */
    public ItemIndex scan() {
        Bitmap source = bitmap;
        int side = Math.max(source.getWidth(), source.getHeight());
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            source = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                    Math.max(1, Math.round(source.getHeight() * scale)), false);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        SparseIntArray counts = new SparseIntArray();
        long[][] sums = new long[32768][];
        for (int pixel : pixels) {
            if (Color.alpha(pixel) < 128) {
                continue;
            }
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);
            int key = (r >> 3) << 10 | (g >> 3) << 5 | (b >> 3);
            counts.put(key, counts.get(key) + 1);
            if (sums[key] == null) {
                sums[key] = new long[3];
            }
            sums[key][0] += r;
            sums[key][1] += g;
            sums[key][2] += b;
        }
        ArrayList<Item> items = new ArrayList<>(counts.size());
        for (int i = 0; i < counts.size(); i++) {
            int key = counts.keyAt(i);
            int count = counts.valueAt(i);
            long[] sum = sums[key];
            items.add(new Item(Color.rgb((int) (sum[0] / count), (int) (sum[1] / count), (int) (sum[2] / count)), count));
        }
        return new ItemIndex(items, new ArrayList<>());
    }
}
