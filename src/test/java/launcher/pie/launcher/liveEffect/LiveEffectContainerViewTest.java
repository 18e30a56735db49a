package launcher.pie.launcher.liveEffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.WallpaperManagerShadow;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.rgbLight.BreathLightItem;
import launcher.pie.launcher.liveEffect.wave.Wave;
import launcher.pie.launcher.prime.PrimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperManagerShadow.class) // the wave reads the wallpaper
public class LiveEffectContainerViewTest {
    private static final int[] TABS = {R.id.live_effect_tab_live, R.id.live_effect_tab_edge, R.id.live_effect_tab_photo};

    /**
     * A paid user opens the chooser from the home screen and picks the wave, then the water drops:
     * each is stored and drawn over the workspace in turn; "none" removes the effect.
     */
    @Test
    public void effectsChosenInTurnEachDrawAndNoneRemovesThem() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("is_purchased", true).commit();
        View glView = launcher.findViewById(R.id.live_effect_gl_view);
        View canvasView = launcher.findViewById(R.id.live_effect_view);
        openChooser(launcher);

        tapTile(launcher, 0, 5); // wave
        assertEquals("wave", LauncherHelper.getPrefLiveEffectName(launcher));
        assertEquals(View.VISIBLE, glView.getVisibility());
        assertTrue(program(glHelpers(launcher).get(0)) instanceof Wave);

        tapTile(launcher, 0, 7); // water drops
        assertEquals("waterdrop", LauncherHelper.getPrefLiveEffectName(launcher));
        assertEquals(View.GONE, glView.getVisibility());
        assertTrue(shownPixels(canvasFrame(launcher)) > 0);
        assertEquals(View.VISIBLE, tile(launcher, 7).findViewById(R.id.iv_select).getVisibility());

        tapTile(launcher, 0, 0); // none
        assertEquals("none", LauncherHelper.getPrefLiveEffectName(launcher));
        assertEquals(View.GONE, canvasView.getVisibility());
        assertEquals(View.GONE, glView.getVisibility());
    }

    /** Unpaid, the live tab's effects past the first five open the purchase screen and stay unchosen. */
    @Test
    public void lockedEffectOpensPurchaseScreenWhenUnpaid() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        openChooser(launcher);
        tapTile(launcher, 0, 5); // wave

        assertEquals(PrimeActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals("none", LauncherHelper.getPrefLiveEffectName(launcher));
        assertEquals(View.GONE, launcher.findViewById(R.id.live_effect_gl_view).getVisibility());
    }

    /**
     * The edge tab's neon light opens its settings; the lamp picked there shows as the breath light
     * once the launcher is back, and the chooser, still open, ticks the neon light. Back closes the
     * chooser alone; a tap on the page leaves the overview and the chooser.
     */
    @Test
    public void groupPickedInSettingsShowsAndIsTickedBackHome() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        openChooser(launcher);
        chooseInGroup(launcher, 1, 2, 1); // edge tab, neon light, second lamp

        BreathLightItem lamp = (BreathLightItem) LiveEffectItemHelper.getNeonLightItems().get(1);
        LiveEffectSurfaceView effectView = launcher.findViewById(R.id.live_effect_view);
        assertEquals(View.VISIBLE, effectView.getVisibility());
        assertNotNull(effectView.getBreathLight());
        assertArrayEquals(lamp.getBreathColors(), LauncherHelper.getPrefBreathLightColors(launcher));
        assertEquals(View.VISIBLE, tile(launcher, 2).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, tile(launcher, 0).findViewById(R.id.iv_select).getVisibility());

        View chooser = launcher.findViewById(R.id.live_effect_container);
        HomeTouch.back(launcher);
        assertEquals(View.GONE, chooser.getVisibility());
        assertTrue(launcher.getWorkspace().isInOverviewMode());
        HomeTouch.tap(launcher.findViewById(R.id.live_effect_button));
        // a tap on the page above the chooser leaves the overview, and the chooser with it
        View window = launcher.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, window.getWidth() / 2f, 100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, window.getWidth() / 2f, 100, 0));
        assertFalse(launcher.getWorkspace().isInOverviewMode());
        assertEquals(View.GONE, chooser.getVisibility());
    }

    /** Home screen, long press on its empty space, the overview's Effects button: the chooser. */
    public static void openChooser(Launcher launcher) {
        HomeTouch.openOverview(launcher);
        HomeTouch.tap(launcher.findViewById(R.id.live_effect_button));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.live_effect_container).getVisibility());
    }

    /** Taps the chooser's tab, then its tile at the position, swiping the list along first if the tile is off it. */
    public static void tapTile(Launcher launcher, int tab, int position) {
        HomeTouch.tap(launcher.findViewById(TABS[tab]));
        ViewGroup list = launcher.findViewById(R.id.live_effect_list);
        View cell = (View) tile(launcher, position).getParent();
        int by = cell.getLeft() < 0 ? cell.getLeft() - 4 : Math.max(0, cell.getRight() - list.getWidth() + 4);
        if (by != 0) {
            int[] at = new int[2];
            list.getLocationInWindow(at);
            int x = by > 0 ? at[0] + list.getWidth() - 5 : at[0] + 5;
            // along the top edge of the tiles' row, where no tile takes the touch
            HomeTouch.swipe(launcher, x, at[1] + 1, x - by, at[1] + 1);
        }
        HomeTouch.tap(tile(launcher, position));
    }

    /** The chooser's tile at the position (its fl_item, tagged with the position). */
    public static View tile(Launcher launcher, int position) {
        return cell(launcher.findViewById(R.id.live_effect_list), position);
    }

    /**
     * Opens the group tile of the chooser's tab, picks the group's effect at itemPosition on the
     * settings screen that opens, and goes Back to the home screen.
     */
    public static void chooseInGroup(Launcher launcher, int tab, int groupPosition, int itemPosition) {
        tapTile(launcher, tab, groupPosition);
        LiveEffectSettingActivity settings = opened(launcher);
        HomeTouch.tap(cell(settings.findViewById(R.id.rv_live_effect), itemPosition));
        HomeTouch.back(settings);
        backHome(launcher, settings);
    }

    /** The screen the launcher asked for, shown; the launcher goes behind it (paused). */
    public static <T extends Activity> T opened(Launcher launcher) {
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(launcher);
        return HomeTouch.nextStarted(launcher);
    }

    /** The screen has closed: the launcher is in front again (resumed). */
    public static void backHome(Launcher launcher, Activity screen) {
        assertTrue(screen.isFinishing());
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(launcher);
        ShadowLooper.idleMainLooper();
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

    /** The canvas layer's effects, told (once) the size of the surface the system gives the layer. */
    public static ArrayList<EffectDrawHelper> canvasHelpers(Launcher launcher) throws Exception {
        LiveEffectSurfaceView view = launcher.findViewById(R.id.live_effect_view);
        ArrayList<EffectDrawHelper> helpers = field(view, LiveEffectSurfaceView.class, "mEffectDrawHelpers");
        if (!helpers.isEmpty() && !helpers.get(0).isInit()) {
            shadowOf(view).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.TRANSLUCENT, view.getWidth(), view.getHeight());
        }
        return helpers;
    }

    /** One frame of the canvas layer, drawn as its draw thread draws it. */
    public static Bitmap canvasFrame(Launcher launcher) throws Exception {
        View view = launcher.findViewById(R.id.live_effect_view);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        for (EffectDrawHelper helper : canvasHelpers(launcher)) {
            helper.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /** The GL layer's effects after one frame of its renderer on a new surface of the layer's size. */
    public static ArrayList<EffectDrawHelper> glHelpers(Launcher launcher) throws Exception {
        LiveEffectGLSurfaceView view = launcher.findViewById(R.id.live_effect_gl_view);
        LiveEffectRender render = view.getRender();
        render.onSurfaceCreated(null, null);
        render.onSurfaceChanged(null, view.getWidth(), view.getHeight());
        render.onDrawFrame(null);
        return field(render, LiveEffectRender.class, "mEffectDrawHelpers");
    }

    /** What an effect draws with: its particle program, wave, drops, ... */
    public static Object program(EffectDrawHelper helper) throws Exception {
        return field(helper, EffectDrawHelper.class, "program");
    }

    public static int shownPixels(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                count += Color.alpha(bitmap.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
