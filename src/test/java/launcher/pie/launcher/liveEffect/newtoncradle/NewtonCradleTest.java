package launcher.pie.launcher.liveEffect.newtoncradle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewtonCradleTest {

    /** The cradle hangs the chosen pictures as balls and swings them: a later frame differs. */
    @Test
    public void picturesHangAndSwing() throws IOException, InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        String[] paths = new String[3];
        for (int i = 0; i < paths.length; i++) {
            Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.RED);
            File file = new File(context.getCacheDir(), "ball" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths[i] = file.getPath();
        }
        NewtonCradleItem item = new NewtonCradleItem(0, 0, "newton_cradle", true);
        item.setPicturePaths(paths);
        item.setScale(1f);
        NewtonCradle cradle = new NewtonCradle(context);
        cradle.onSurfaceChanged(1080, 1920);
        cradle.setLiveEffectItem(item);

        Bitmap first = draw(cradle);
        Thread.sleep(1000); // the swing follows the wall clock: a 4000 ms cycle
        Bitmap later = draw(cradle);

        assertTrue(redPixels(first) > 0);
        assertFalse(first.sameAs(later));
    }

    private static Bitmap draw(NewtonCradle cradle) {
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        cradle.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int redPixels(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                if (bitmap.getPixel(x, y) == Color.RED) {
                    count++;
                }
            }
        }
        return count;
    }
}
