package launcher.pie.launcher.liveEffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.prime.PrimeActivity;
import launcher.pie.launcher.liveEffect.rgbLight.BreathLightItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LiveEffectContainerViewTest {

    /**
     * The edge tab's neon light opens its settings; the lamp picked there is stored and the
     * launcher, back in front, shows its breath light over the workspace; "none" removes it.
     */
    @Test
    public void chosenEffectShowsOverWorkspaceAndNoneRemovesIt() throws Exception {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        LiveEffectSurfaceView effectView = launcher.findViewById(R.id.live_effect_view);
        LiveEffectContainerView edgeTab = new LiveEffectContainerView(launcher, null);
        edgeTab.setItems(1, LiveEffectItemHelper.getEdgeItems());
        layout(edgeTab);

        cell(edgeTab, 2).performClick(); // neon light
        Intent opened = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(LiveEffectSettingActivity.class.getName(), opened.getComponent().getClassName());
        controller.pause();
        LiveEffectSettingActivity settings =
                Robolectric.buildActivity(LiveEffectSettingActivity.class, opened).setup().get();
        ViewGroup lamps = settings.findViewById(R.id.rv_live_effect);
        layout(lamps);
        BreathLightItem lamp = (BreathLightItem) LiveEffectItemHelper.getNeonLightItems().get(1);
        cell(lamps, 1).performClick();
        assertEquals(lamp.getName(), PreferenceManager.getDefaultSharedPreferences(launcher)
                .getString("pref_neon_light_live_effect_name", null));
        settings.finish();

        controller.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, effectView.getVisibility());
        assertNotNull(effectView.getBreathLight());
        assertArrayEquals(lamp.getBreathColors(), LauncherHelper.getPrefBreathLightColors(launcher));

        edgeTab = new LiveEffectContainerView(launcher, null); // the list shown anew
        edgeTab.setItems(1, LiveEffectItemHelper.getEdgeItems());
        layout(edgeTab);
        cell(edgeTab, 0).performClick(); // none
        assertEquals("none", PreferenceManager.getDefaultSharedPreferences(launcher)
                .getString("pref_edge_effect_name", null));
        assertEquals(View.GONE, effectView.getVisibility());
        assertNull(effectView.getBreathLight());
    }

    /** Unpaid, the live tab's effects past the first five open the purchase screen and stay unchosen. */
    @Test
    public void lockedEffectOpensPurchaseScreenWhenUnpaid() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LiveEffectContainerView liveTab = new LiveEffectContainerView(launcher, null);
        liveTab.setItems(0, LiveEffectItemHelper.getLiveItems());
        layout(liveTab);
        cell(liveTab, 5).performClick(); // wave

        Intent opened = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(PrimeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("none", LauncherHelper.getPrefLiveEffectName(launcher));
        assertEquals(View.GONE, launcher.findViewById(R.id.live_effect_gl_view).getVisibility());
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The list item whose fl_item is tagged with the position. */
    public static View cell(ViewGroup list, int position) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i).findViewById(R.id.fl_item);
            if (Integer.valueOf(position).equals(item.getTag())) {
                return item;
            }
        }
        throw new AssertionError("no cell " + position);
    }
}
