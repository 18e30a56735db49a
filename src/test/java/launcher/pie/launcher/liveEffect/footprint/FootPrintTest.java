package launcher.pie.launcher.liveEffect.footprint;

import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.canvasFrame;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.chooseInGroup;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.openChooser;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.shownPixels;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FootPrintTest {

    /** A paid user's cat footprints walk over the workspace: a later frame shows prints the first did not. */
    @Test
    public void printsAppearAndWalkOn() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("is_purchased", true).commit();
        openChooser(launcher);
        chooseInGroup(launcher, 0, 14, 0); // footprints, cat

        Bitmap first = canvasFrame(launcher);
        Thread.sleep(700); // the prints follow the wall clock: a new one every 544 ms
        Bitmap later = canvasFrame(launcher);

        assertTrue(shownPixels(first) > 0);
        assertFalse(first.sameAs(later));
    }
}
