package launcher.pie.launcher.liveEffect.gif;

import static org.junit.Assert.assertEquals;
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
public class GifDrawHelperTest {

    /** The water GIF of the live list draws its frames above the middle and moves on to the next frame in time. */
    @Test
    public void drawsWaterFramesInTurn() throws InterruptedException {
        GifDrawHelper helper = new GifDrawHelper(RuntimeEnvironment.getApplication());
        for (LiveEffectItem item : LiveEffectItemHelper.getLiveItems()) {
            if (item instanceof GifItem) {
                helper.setLiveEffectItem(item);
            }
        }
        helper.onSurfaceChanged(400, 800);

        Bitmap first = draw(helper);
        Thread.sleep(150); // the helper follows the wall clock: 66 ms a frame
        Bitmap later = draw(helper);

        assertTrue(shownPixels(first, 0, 410) > 0);
        assertEquals(0, shownPixels(first, 410, 800));
        assertFalse(first.sameAs(later));
    }

    private static Bitmap draw(GifDrawHelper helper) {
        Bitmap bitmap = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        helper.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int shownPixels(Bitmap bitmap, int top, int bottom) {
        int count = 0;
        for (int y = top; y < bottom; y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
                    count++;
                }
            }
        }
        return count;
    }
}
