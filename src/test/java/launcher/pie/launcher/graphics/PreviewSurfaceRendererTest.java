package launcher.pie.launcher.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import launcher.pie.launcher.DeviceProfile;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.WallpaperManagerShadow;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperManagerShadow.class)
public class PreviewSurfaceRendererTest {

    @Test
    public void previewDrawsHomeScreenIconsIntoBitmap() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setUnbadgedApplicationIcon("com.example.mail", new ColorDrawable(Color.BLUE));
        Launcher launcher = (Launcher) Start.launch("", "");
        Bitmap[] preview = new Bitmap[1];
        new PreviewSurfaceRenderer(launcher, bitmap -> preview[0] = bitmap).loadAsync();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(preview[0]);
        DeviceProfile dp = launcher.mDeviceProfile;
        assertEquals(dp.widthPx, preview[0].getWidth());
        assertEquals(dp.heightPx, preview[0].getHeight());
        int drawn = 0;
        for (int y = 0; y < preview[0].getHeight(); y += 2) {
            for (int x = 0; x < preview[0].getWidth(); x += 2) {
                if (preview[0].getPixel(x, y) == Color.BLUE) {
                    drawn++;
                }
            }
        }
        assertTrue(drawn > 100);
    }
}
