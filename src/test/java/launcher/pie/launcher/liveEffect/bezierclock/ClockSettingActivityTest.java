/*
 * Drives the live-effect chooser through the shared helpers to pick the clock tile, confirm it on
 * the clock's settings screen and return home. It then checks four results that must agree: the
 * stored effect name, a visible surface view holding a clock, drawn pixels in the captured canvas
 * frame, and the selection mark on the same tile.
 */
package launcher.pie.launcher.liveEffect.bezierclock;

import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.backHome;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.canvasFrame;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.openChooser;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.opened;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.shownPixels;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.tapTile;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.LiveEffectSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockSettingActivityTest {

    /** A paid user's clock tile opens the clock screen; Apply makes it the live effect, drawn over the workspace. */
    @Test
    public void applyShowsClockOverWorkspace() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        // The paid flag is written with commit, which finishes synchronously, so the purchase
        // state the test relies on is stored before the chooser opens.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("is_purchased", true).commit();
        openChooser(launcher);
        // Tab 0, position 12. The selection check at the end reads the same position 12, so the
        // two indices must change together.
        tapTile(launcher, 0, 12); // clock
        ClockSettingActivity clock = opened(launcher);
        HomeTouch.tap(clock.findViewById(R.id.live_effect_apply));
        backHome(launcher, clock);

        assertEquals("Clock", LauncherHelper.getPrefLiveEffectName(launcher));
        LiveEffectSurfaceView effectView = launcher.findViewById(R.id.live_effect_view);
        assertEquals(View.VISIBLE, effectView.getVisibility());
        assertNotNull(effectView.getBezierClock());
        // A positive count means the clock actually drew into the frame, not only that its view is
        // visible.
        assertTrue(shownPixels(canvasFrame(launcher)) > 0);
        assertEquals(View.VISIBLE, tile(launcher, 12).findViewById(R.id.iv_select).getVisibility());
    }
}
