package launcher.pie.launcher.liveEffect.footprint;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import launcher.pie.launcher.liveEffect.LiveEffectItem;
import launcher.pie.launcher.liveEffect.LiveEffectItemHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FootPrintTest {

    /** The cat's footprints appear one after another: a later frame shows prints the first did not. */
    @Test
    public void printsAppearAndWalkOn() throws InterruptedException {
        FootPrint footPrint = new FootPrint(RuntimeEnvironment.getApplication());
        LiveEffectItem cat = null;
        for (LiveEffectItem item : LiveEffectItemHelper.getFootPrintItems()) {
            if ("footprint_cat".equals(item.getName())) {
                cat = item;
            }
        }
        footPrint.setLiveEffectItem(cat);
        footPrint.onSurfaceChanged(1000, 1000);

        Bitmap first = draw(footPrint);
        Thread.sleep(700); // the prints follow the wall clock: a new one every 544 ms
        Bitmap later = draw(footPrint);

        assertTrue(opaquePixels(first) > 0);
        assertFalse(first.sameAs(later));
    }

    private static Bitmap draw(FootPrint footPrint) {
        Bitmap bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        footPrint.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int opaquePixels(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
                    count++;
                }
            }
        }
        return count;
    }
}
