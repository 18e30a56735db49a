package launcher.pie.launcher.liveEffect.blooba;

import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.cell;
import static launcher.pie.launcher.liveEffect.LiveEffectContainerViewTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.liveEffect.EffectDrawHelper;
import launcher.pie.launcher.liveEffect.LiveEffectContainerView;
import launcher.pie.launcher.liveEffect.LiveEffectItemHelper;
import launcher.pie.launcher.liveEffect.LiveEffectSettingActivity;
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
public class BloobaTest {

    /**
     * The naughty birds (animals group) fly over the launcher's workspace; a finger put down on
     * the home screen beside a bird sends it away from the finger, and the next frame moves it so.
     */
    @Test
    public void touchOnHomeScreenPushesBirdsAway() throws Exception {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        LiveEffectContainerView liveTab = new LiveEffectContainerView(launcher, null);
        liveTab.setItems(0, LiveEffectItemHelper.getLiveItems());
        layout(liveTab);
        cell(liveTab, 4).performClick(); // animals
        Intent opened = Shadows.shadowOf(launcher).getNextStartedActivity();
        controller.pause();
        LiveEffectSettingActivity settings =
                Robolectric.buildActivity(LiveEffectSettingActivity.class, opened).setup().get();
        ViewGroup animals = settings.findViewById(R.id.rv_live_effect);
        layout(animals);
        cell(animals, 1).performClick(); // naughty bird
        settings.finish();
        controller.resume();
        ShadowLooper.idleMainLooper();

        LiveEffectSurfaceView effectView = launcher.findViewById(R.id.live_effect_view);
        assertEquals(View.VISIBLE, effectView.getVisibility());
        effectView.surfaceChanged(effectView.getHolder(), 0, 1080, 1920);
        Blooba blooba = blooba(effectView);
        assertEquals(10, blooba.mDrops.size());
        Blooba.Drop bird = blooba.mDrops.get(0);
        float x = bird.x + bird.radius;
        float y = bird.y;
        long now = SystemClock.uptimeMillis();
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));

        assertEquals(-6f, bird.speedX, 0.01f);
        assertEquals(0f, bird.speedY, 0.01f);
        float before = bird.x;
        blooba.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920,
                android.graphics.Bitmap.Config.ARGB_8888)));
        assertTrue(bird.x < before);
    }

    private static Blooba blooba(LiveEffectSurfaceView view) throws Exception {
        Field helpers = LiveEffectSurfaceView.class.getDeclaredField("mEffectDrawHelpers");
        helpers.setAccessible(true);
        EffectDrawHelper helper = ((ArrayList<EffectDrawHelper>) helpers.get(view)).get(0);
        Field program = EffectDrawHelper.class.getDeclaredField("program");
        program.setAccessible(true);
        return (Blooba) program.get(helper);
    }
}
