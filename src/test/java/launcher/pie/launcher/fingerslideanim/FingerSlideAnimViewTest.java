/*
 * Checks on a Robolectric launcher with native graphics that the overview's finger-slide button
 * opens a chooser, that a chosen effect draws into the launcher's finger view, and that a drag
 * across the workspace sets the view's random flag. The main looper is then stepped in 10 ms
 * frames until the drawing fades and the flag clears by itself. drawnPixels turns each drawing
 * into a count of visible samples, so "drawn" and "gone" become numbers the asserts compare.
 */
package launcher.pie.launcher.fingerslideanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FingerSlideAnimViewTest {

    /** How many sampled pixels (every fourth in each direction) the view draws. */
    public static int drawnPixels(View view) {
        // The bitmap takes the view's laid-out size, so the view must already have been measured;
        // a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        // Only every fourth column and row is read: a 100 by 60 view gives 25 by 15 = 375 samples,
        // and any alpha above zero counts.
        for (int x = 0; x < bitmap.getWidth(); x += 4) {
            for (int y = 0; y < bitmap.getHeight(); y += 4) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void theOverviewsFingerSlideButtonShowsTheChooserWhoseEffectDrawsParticlesWhichFadeAndTheLoopStopsByItself() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        FingerSlideAnimView finger = launcher.getFingerAnimView();
        MagicFingerView chooser = launcher.findViewById(R.id.magic_finger_view);
        // Before any effect is chosen the view draws nothing, which the last assert returns to.
        assertEquals(0, drawnPixels(finger));

        HomeTouch.openOverview(launcher);
        HomeTouch.tap(launcher.findViewById(R.id.magic_finger_button));
        assertFalse(launcher.getWorkspace().isInOverviewMode());
        assertTrue(chooser.isShown());
        HomeTouch.tap(chooser.findViewWithTag(1)); // "love": a burst of hearts
        assertTrue(drawnPixels(finger) > 0);
        HomeTouch.tap(chooser.findViewById(R.id.llClose));
        assertFalse(chooser.isShown());

        // A drag past the first page lets touches spawn hearts at random, until the effect stops.
        long t = SystemClock.uptimeMillis();
        int y = launcher.getWorkspace().getHeight() / 2;
        // The down at x 100 and the moves at 200 and 300 share downTime t and are 10 ms apart, a
        // quick horizontal drag at the workspace's middle height.
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, y, 0));
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, y, 0));
        assertTrue(finger.getRandomAnimFlag());

        // A hundred 10 ms steps are about one second of looper time; the view is drawn on every
        // frame, as a screen would draw it between steps.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            drawnPixels(finger);
        }
        // One step past the hundred frames, the effect has run its course: no sample is visible
        // and the flag is off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(0, drawnPixels(finger));
        assertFalse(finger.getRandomAnimFlag());
    }
}
