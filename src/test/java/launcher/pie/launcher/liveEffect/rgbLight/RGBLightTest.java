package launcher.pie.launcher.liveEffect.rgbLight;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RGBLightTest {

    /** The RGB light reads its colours and border from the marquee preferences and strokes the screen's edge. */
    @Test
    public void drawsBorderAroundScreenInChosenColours() {
        Context context = RuntimeEnvironment.getApplication();
        int green = Color.GREEN;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_marquee_colors", green + ";" + green)
                .putInt("pref_marquee_border_width", 20)
                .putInt("pref_marquee_border_type", 0)
                .commit();
        RGBLight light = new RGBLight(context);
        light.setLiveEffectItem(new RGBLightItem(0, 0, "rgb_light", null, 2500, 0, 20));
        light.onSurfaceChanged(200, 300);

        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        light.draw(new Canvas(bitmap));

        assertEquals(green, bitmap.getPixel(100, 5));
        assertEquals(green, bitmap.getPixel(5, 150));
        assertEquals(green, bitmap.getPixel(195, 150));
        assertEquals(green, bitmap.getPixel(100, 295));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(100, 150));
    }
}
