package launcher.pie.launcher.liveEffect.rgbLight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BreathLightTest {

    /** The breath light glows in the chosen colour along both side edges, brightest mid-cycle, fading after. */
    @Test
    public void glowsAlongSideEdgesInChosenColourAndBreathes() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_breath_light_colors", String.valueOf(Color.BLUE))
                .commit();
        BreathLight light = new BreathLight(context);
        light.setLiveEffectItem(new BreathLightItem(0, 0, "lamb1", null));
        light.onSurfaceChanged(600, 300);

        Thread.sleep(2100); // the light reads the wall clock: mid-cycle of its 4000 ms
        Bitmap mid = draw(light);
        int left = mid.getPixel(3, 150);
        int right = mid.getPixel(596, 150);
        assertTrue(Color.alpha(left) > 0 && Color.blue(left) > Color.red(left));
        assertTrue(Color.alpha(right) > 0 && Color.blue(right) > Color.green(right));
        assertEquals(Color.TRANSPARENT, mid.getPixel(300, 150));

        Thread.sleep(1500);
        assertTrue(Color.alpha(draw(light).getPixel(3, 150)) < Color.alpha(left));
    }

    private static Bitmap draw(BreathLight light) {
        Bitmap bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        light.draw(new Canvas(bitmap));
        return bitmap;
    }
}
