package launcher.pie.launcher.liveEffect.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.liveEffect.EffectDrawHelper;
import launcher.pie.launcher.liveEffect.LiveEffectContainerView;
import launcher.pie.launcher.liveEffect.LiveEffectGLSurfaceView;
import launcher.pie.launcher.liveEffect.LiveEffectItem;
import launcher.pie.launcher.liveEffect.LiveEffectItemHelper;
import launcher.pie.launcher.liveEffect.LiveEffectRender;
import launcher.pie.launcher.liveEffect.LiveEffectSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ParticleProgramTest {

    /**
     * Snow picked in the weather group falls over the launcher's workspace: each frame moves the
     * flakes down, along paths that end below the screen.
     */
    @Test
    public void chosenSnowFallsEachFrameAndLeavesTheScreen() throws Exception {
        LiveEffectRender render = chooseAndRender(1, LiveEffectItemHelper.getWeatherItems(), "snow");
        ParticleProgram program = program(render);
        assertEquals(30, program.mParticles.size());
        float[] before = new float[program.mParticles.size()];
        for (int i = 0; i < before.length; i++) {
            Particle flake = program.mParticles.get(i);
            assertTrue(flake instanceof SnowflakeParticle);
            assertTrue(flake.endY < -1f);
            before[i] = flake.y;
        }
        Thread.sleep(300);
        render.onDrawFrame(null);
        for (int i = 0; i < before.length; i++) {
            assertTrue(program.mParticles.get(i).y < before[i]);
        }
    }

    /** The launcher's tilt reaches the hanging leaves (leaves7), which restart when it changes sharply. */
    @Test
    public void tiltReachesLeavesThatFollowGravity() throws Exception {
        LiveEffectRender render = chooseAndRender(3, LiveEffectItemHelper.getLeavesItems(), "leaves7");
        ParticleProgram program = program(render);
        assertFalse(program.mParticles.isEmpty());
        launcher.onSensorChanged(new float[] {4f, 6f, 7f});
        render.onDrawFrame(null);
        for (Particle leaf : program.mParticles) {
            assertTrue(leaf instanceof Leaves7Particle);
            assertEquals(4f, leaf.gravityX, 0f);
            assertEquals(6f, leaf.gravityY, 0f);
        }
    }

    private Launcher launcher;

    /**
     * Picks the named effect of the group at groupPosition of the launcher's live tab in the
     * group's settings screen, returns to the launcher and draws its GL effect layer once.
     */
    private LiveEffectRender chooseAndRender(int groupPosition, ArrayList<LiveEffectItem> items, String name)
            throws Exception {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        LiveEffectContainerView liveTab = new LiveEffectContainerView(launcher, null);
        liveTab.setItems(0, LiveEffectItemHelper.getLiveItems());
        layout(liveTab);
        cell(liveTab, groupPosition).performClick();
        Intent opened = Shadows.shadowOf(launcher).getNextStartedActivity();
        controller.pause();
        LiveEffectSettingActivity settings =
                Robolectric.buildActivity(LiveEffectSettingActivity.class, opened).setup().get();
        ViewGroup list = settings.findViewById(R.id.rv_live_effect);
        layout(list);
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).getName())) {
                cell(list, i).performClick();
            }
        }
        settings.finish();
        controller.resume();
        ShadowLooper.idleMainLooper();

        LiveEffectGLSurfaceView glView = launcher.findViewById(R.id.live_effect_gl_view);
        assertEquals(View.VISIBLE, glView.getVisibility());
        LiveEffectRender render = glView.getRender();
        render.onSurfaceCreated(null, null);
        render.onSurfaceChanged(null, 1080, 1920);
        render.onDrawFrame(null);
        return render;
    }

    static ParticleProgram program(LiveEffectRender render) throws Exception {
        Field helpers = LiveEffectRender.class.getDeclaredField("mEffectDrawHelpers");
        helpers.setAccessible(true);
        EffectDrawHelper helper = ((ArrayList<EffectDrawHelper>) helpers.get(render)).get(0);
        Field program = EffectDrawHelper.class.getDeclaredField("program");
        program.setAccessible(true);
        return (ParticleProgram) program.get(helper);
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static View cell(ViewGroup list, int position) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i).findViewById(R.id.fl_item);
            if (Integer.valueOf(position).equals(item.getTag())) {
                return item;
            }
        }
        throw new AssertionError("no cell " + position);
    }
}
