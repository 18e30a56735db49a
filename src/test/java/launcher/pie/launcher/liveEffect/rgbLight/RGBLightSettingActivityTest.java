package launcher.pie.launcher.liveEffect.rgbLight;

import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.layout;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.LiveEffectContainerView;
import launcher.pie.launcher.liveEffect.LiveEffectItemHelper;
import launcher.pie.launcher.liveEffect.LiveEffectSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RGBLightSettingActivityTest {

    /**
     * The edge tab's RGB light opens its settings; the preset's colours and the picked border type
     * are stored, and the launcher then draws the RGB border around its workspace.
     */
    @Test
    public void presetAndBorderTypeDrawAroundLauncher() throws Exception {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        LiveEffectContainerView edgeTab = new LiveEffectContainerView(launcher, null);
        edgeTab.setItems(1, LiveEffectItemHelper.getEdgeItems());
        layout(edgeTab);
        cell(edgeTab, R.id.fl_item, 1).performClick(); // RGB light
        Intent opened = Shadows.shadowOf(launcher).getNextStartedActivity();
        controller.pause();
        RGBLightSettingActivity settings =
                Robolectric.buildActivity(RGBLightSettingActivity.class, opened).setup().get();

        ViewGroup presets = settings.findViewById(R.id.rv_preset_style);
        layout(presets);
        cell(presets, R.id.item, 0).performClick();
        ViewGroup borderTypes = settings.findViewById(R.id.rv_border_type);
        layout(borderTypes);
        cell(borderTypes, R.id.fl_item, 2).performClick(); // hearts
        layout(borderTypes);

        RGBLightItem preset = (RGBLightItem) LiveEffectItemHelper.getEdgeItems().get(1);
        assertArrayEquals(preset.getColors(), LauncherHelper.getPrefMarqueeColors(launcher));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(launcher).getInt("pref_marquee_border_type", 0));
        assertEquals(View.VISIBLE, ((View) cell(borderTypes, R.id.fl_item, 2).getParent())
                .findViewById(R.id.iv_select).getVisibility());
        settings.finish();

        controller.resume();
        ShadowLooper.idleMainLooper();
        LiveEffectSurfaceView effectView = launcher.findViewById(R.id.live_effect_view);
        assertEquals(View.VISIBLE, effectView.getVisibility());
        RGBLight light = effectView.getRGBLight();
        light.onSurfaceChanged(400, 600);
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        light.draw(new Canvas(bitmap));
        int edge = 0;
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 10; y++) {
                edge += Color.alpha(bitmap.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        assertTrue(edge > 0);
        assertEquals(0, Color.alpha(bitmap.getPixel(200, 300)));
    }

    private static View cell(ViewGroup list, int id, int position) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i).findViewById(id);
            if (Integer.valueOf(position).equals(item.getTag())) {
                return item;
            }
        }
        throw new AssertionError("no cell " + position);
    }
}
