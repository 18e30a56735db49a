package launcher.pie.launcher.liveEffect.gif;

import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.canvasFrame;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.chooseInGroup;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.openChooser;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.shownPixels;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifDrawHelperTest {

    /** The kitten (animals group) plays its GIF over the workspace: it shows, and moves on to its next frame in time. */
    @Test
    public void kittenGifShowsItsFramesInTurn() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        openChooser(launcher);
        chooseInGroup(launcher, 0, 4, 2); // animals, kitten

        Bitmap first = canvasFrame(launcher);
        Thread.sleep(400); // the GIF follows the wall clock: 300 ms a frame
        Bitmap later = canvasFrame(launcher);

        assertTrue(shownPixels(first) > 0);
        assertFalse(first.sameAs(later));
    }
}
