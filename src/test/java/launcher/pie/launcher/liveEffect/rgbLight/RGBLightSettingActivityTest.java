/*
 * Opens the RGB light from the chooser's edge tab, then taps a preset and the third border type on
 * its settings screen. It checks what was stored against the edge item list and the preferences,
 * then goes home to inspect a captured canvas frame. The cell helper finds list items by the
 * position stored in their tag, so the taps land on the intended rows whatever order the lists
 * keep their children in.
 */
package launcher.pie.launcher.liveEffect.rgbLight;

import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.backHome;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.canvasFrame;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.openChooser;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.opened;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.tapTile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.LiveEffectItemHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RGBLightSettingActivityTest {

    /**
     * The edge tab's RGB light opens its settings; the preset's colours and the picked border type
     * are stored, and the launcher then draws the RGB border around its workspace.
     */
    @Test
    public void presetAndBorderTypeDrawAroundLauncher() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        openChooser(launcher);
        // Edge tab 1, position 1. The edge item list is read at the same index 1 below, so the two
        // must move together.
        tapTile(launcher, 1, 1); // RGB light
        RGBLightSettingActivity settings = opened(launcher);

        // Taps preset position 0. The colours asserted afterwards come from the edge item, not
        // from this cell.
        HomeTouch.tap(cell(settings.findViewById(R.id.rv_preset_style), R.id.item, 0));
        ViewGroup borderTypes = settings.findViewById(R.id.rv_border_type);
        HomeTouch.tap(cell(borderTypes, R.id.fl_item, 2)); // hearts

        RGBLightItem preset = (RGBLightItem) LiveEffectItemHelper.getEdgeItems().get(1);
        assertArrayEquals(preset.getColors(), LauncherHelper.getPrefMarqueeColors(launcher));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(launcher).getInt("pref_marquee_border_type", 0));
        // The selection mark is a sibling of the tapped cell, so it is looked up from the cell's
        // parent.
        assertEquals(View.VISIBLE, ((View) cell(borderTypes, R.id.fl_item, 2).getParent())
                .findViewById(R.id.iv_select).getVisibility());
        HomeTouch.back(settings);
        backHome(launcher, settings);

        assertEquals(View.VISIBLE, launcher.findViewById(R.id.live_effect_view).getVisibility());
        Bitmap frame = canvasFrame(launcher);
        // Counts pixels with non-zero alpha in the top ten rows across the full width; any such
        // pixel shows the border reached the top edge. The centre pixel must stay fully
        // transparent, so the effect is a frame rather than a fill.
        int edge = 0;
        for (int x = 0; x < frame.getWidth(); x++) {
            for (int y = 0; y < 10; y++) {
                edge += Color.alpha(frame.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        assertTrue(edge > 0);
        assertEquals(0, Color.alpha(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2)));
    }

    private static View cell(ViewGroup list, int id, int position) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i).findViewById(id);
            // Integer.valueOf(...).equals compares by value and returns false for an untagged
            // child instead of throwing.
            if (Integer.valueOf(position).equals(item.getTag())) {
                return item;
            }
        }
        // Fails the test when no laid-out child carries that position, for example a row that is
        // not currently bound.
        throw new AssertionError("no cell " + position);
    }
}
