package launcher.pie.launcher.color;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The main colours of a bitmap: its pixels (at most about 64 by 64 of them, sampled evenly;
 * nearly transparent ones left out) are grouped by the top four bits of each channel, and each
 * group becomes a swatch of its average colour. Swatches are sorted by population, largest first.
 */
public final class BitmapColorExtractor {
    private final List<ColorSwatch> swatches;

    private BitmapColorExtractor(List<ColorSwatch> swatches) {
        this.swatches = swatches;
    }

    public static BitmapColorExtractor extract(Bitmap bitmap) {
        int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 64);
        long[][] sums = new long[4096][4];
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) < 128) {
                    continue;
                }
                int key = (Color.red(c) >> 4) << 8 | (Color.green(c) >> 4) << 4 | (Color.blue(c) >> 4);
                sums[key][0] += Color.red(c);
                sums[key][1] += Color.green(c);
                sums[key][2] += Color.blue(c);
                sums[key][3]++;
            }
        }
        List<ColorSwatch> swatches = new ArrayList<>();
        for (long[] sum : sums) {
            if (sum[3] > 0) {
                swatches.add(new ColorSwatch(Color.rgb((int) (sum[0] / sum[3]), (int) (sum[1] / sum[3]),
                        (int) (sum[2] / sum[3])), (int) sum[3]));
            }
        }
        swatches.sort((a, b) -> Integer.compare(b.getPopulation(), a.getPopulation()));
        return new BitmapColorExtractor(swatches);
    }

    public List<ColorSwatch> getSwatches() {
        return swatches;
    }
}
