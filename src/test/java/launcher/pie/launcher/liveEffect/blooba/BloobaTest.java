/*
 * Picks the naughty bird from the animals group and reaches into the running program's bird list.
 * It then sends one ACTION_DOWN through the launcher's drag layer just beside the first bird. The
 * checks read that bird's speed and position directly, so the touch must reach the program before
 * any frame is drawn.
 */
package launcher.pie.launcher.liveEffect.blooba;

import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.canvasHelpers;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.chooseInGroup;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.openChooser;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.program;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BloobaTest {

    /**
     * The naughty birds (animals group) fly over the launcher's workspace; a finger put down on
     * the home screen beside a bird sends it away from the finger, and the next frame moves it so.
     */
    @Test
    public void touchOnHomeScreenPushesBirdsAway() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        openChooser(launcher);
        chooseInGroup(launcher, 0, 4, 1); // animals, naughty bird

        Blooba blooba = (Blooba) program(canvasHelpers(launcher).get(0));
        // Ten birds are expected, and only the first one is used.
        assertEquals(10, blooba.mDrops.size());
        Blooba.Drop bird = blooba.mDrops.get(0);
        // The finger sits one radius to the right of the bird's centre at the same height, so the
        // push points straight left: the expected speed has a negative x part and no y part.
        float x = bird.x + bird.radius;
        float y = bird.y;
        long now = SystemClock.uptimeMillis();
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));

        assertEquals(-6f, bird.speedX, 0.01f);
        assertEquals(0f, bird.speedY, 0.01f);
        float before = bird.x;
        // A throwaway 400 by 600 bitmap is enough to run one frame; afterwards only the bird's x
        // is read.
        blooba.draw(new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)));
        assertTrue(bird.x < before);
    }
}
