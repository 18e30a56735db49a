package launcher.pie.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The user's touches for tests: motion and key events dispatched through the activity's window
 * (its decor view), so that they travel the way the system delivers them.
 */
public final class HomeTouch {
    /** The finger of the gesture going on (down, moveTo, up): when it went down and where it is. */
    private static long sDownTime;
    private static float sX, sY;

    private HomeTouch() {
    }

    /** A tap at the view's centre. */
    public static void tap(View view) {
        int[] at = centre(view);
        Activity activity = activityOf(view);
        down(activity, at[0], at[1]);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        up(activity);
    }

    /** A tap on a list's or grid's item: a tap, then the time the list shows it pressed before it clicks. */
    public static void tapItem(View item) {
        tap(item);
        ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS);
    }

    /** A long press at the view's centre. */
    public static void longPress(View view) {
        int[] at = centre(view);
        longPressAt(activityOf(view), at[0], at[1]);
    }

    /** A long press at x, y of the window: down, held past the long-press timeout, up. */
    public static void longPressAt(Activity activity, float x, float y) {
        down(activity, x, y);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        up(activity);
    }

    /** A swipe from x0, y0 to x1, y1 of the window: down, ten moves 10 ms apart, up. */
    public static void swipe(Activity activity, float x0, float y0, float x1, float y1) {
        down(activity, x0, y0);
        moveTo(activity, x1, y1);
        up(activity);
    }

    /** A finger goes down at x, y of the window (moveTo and up go on with it). */
    public static void down(Activity activity, float x, float y) {
        sDownTime = send(activity, 0, MotionEvent.ACTION_DOWN, x, y);
        sX = x;
        sY = y;
    }

    /** The finger that is down moves to x, y in ten moves 10 ms apart, and stays down. */
    public static void moveTo(Activity activity, float x, float y) {
        float x0 = sX;
        float y0 = sY;
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            sX = x0 + (x - x0) * i / 10;
            sY = y0 + (y - y0) * i / 10;
            send(activity, sDownTime, MotionEvent.ACTION_MOVE, sX, sY);
        }
    }

    /** The finger that is down lifts where it is. */
    public static void up(Activity activity) {
        send(activity, sDownTime, MotionEvent.ACTION_UP, sX, sY);
        idle();
    }

    /**
     * Two fingers going from {xa, ya, xb, yb} to the same of the end, over ten moves 10 ms apart:
     * a pinch, a turn or a two-finger swipe.
     */
    public static void twoFingers(Activity activity, float[] from, float[] to) {
        long down = send(activity, 0, MotionEvent.ACTION_DOWN, from[0], from[1]);
        sendTwo(activity, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from);
        float[] at = from.clone();
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            for (int k = 0; k < 4; k++) {
                at[k] = from[k] + (to[k] - from[k]) * i / 10;
            }
            sendTwo(activity, down, MotionEvent.ACTION_MOVE, at);
        }
        sendTwo(activity, down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), to);
        send(activity, down, MotionEvent.ACTION_UP, to[0], to[1]);
        idle();
    }

    /**
     * Draws a pattern on a 3x3 grid view (LockPatternView) in one stroke: down on the first dot,
     * moves over the next, up on the last; dots are numbered 1 to 9 row by row.
     */
    public static void drawPattern(View grid, int... dots) {
        Activity activity = activityOf(grid);
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        long down = 0;
        float x = 0, y = 0;
        for (int dot : dots) {
            x = at[0] + grid.getWidth() * ((dot - 1) % 3 + 0.5f) / 3f;
            y = at[1] + grid.getHeight() * ((dot - 1) / 3 + 0.5f) / 3f;
            down = send(activity, down, down == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        send(activity, down, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /**
     * The home screen with count apps, App 0 first: the hotseat takes four, a page twenty (thirty
     * make a second page).
     */
    public static Launcher launchWithApps(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            Start.installApp("com.example.app" + i, "App " + i);
        }
        return (Launcher) Start.launch("", "");
    }

    /** A swipe across the middle of the workspace from x0 to x1; the page it turns to settles. */
    public static void swipePages(Launcher launcher, float x0, float x1) {
        int y = launcher.getWorkspace().getHeight() / 2;
        swipe(launcher, x0, y, x1, y);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Back on the home screen from a screen it opened: the launcher is paused and resumed, as when it comes to the front. */
    public static void returnHome(Launcher launcher) {
        android.app.Instrumentation system = org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
        system.callActivityOnPause(launcher);
        system.callActivityOnResume(launcher);
        idle();
    }

    /** The Back key, pressed and released. */
    public static void back(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Opens the overview mode by a long press on an empty cell of the current page. */
    public static void openOverview(Launcher launcher) {
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(launcher.getWorkspace().getCurrentPage());
        ViewGroup cells = page.getShortcutsAndWidgets();
        int cellWidth = cells.getWidth() / page.getCountX();
        int cellHeight = cells.getHeight() / page.getCountY();
        int[] at = new int[2];
        cells.getLocationInWindow(at);
        for (int y = page.getCountY() - 1; y >= 0; y--) {
            for (int x = 0; x < page.getCountX(); x++) {
                if (page.getChildAt(x, y) == null) {
                    longPressAt(launcher, at[0] + x * cellWidth + cellWidth / 2f, at[1] + y * cellHeight + cellHeight / 2f);
                    return;
                }
            }
        }
        throw new AssertionError("no empty cell on the current page");
    }

    /** Opens the settings as the user does (overview, its Settings button) and returns the screen. */
    public static launcher.pie.launcher.setting.SettingsActivity openSettings(Launcher launcher) {
        if (!launcher.getWorkspace().isInOverviewMode()) {
            openOverview(launcher);
        }
        tap(launcher.findViewById(R.id.settings_button));
        return nextStarted(launcher);
    }

    /** Opens the widgets sheet as the user does (overview, its Widgets button) and returns it. */
    public static launcher.pie.launcher.widget.WidgetsFullSheet openWidgets(Launcher launcher) {
        openOverview(launcher);
        tap(launcher.findViewById(R.id.widget_button));
        return (launcher.pie.launcher.widget.WidgetsFullSheet) launcher.getDragLayer()
                .getChildAt(launcher.getDragLayer().getChildCount() - 1);
    }

    /** The sheet's row of the widget with this name, scrolled into sight by dragging the list. */
    public static View widgetRow(launcher.pie.launcher.widget.WidgetsFullSheet sheet, String name) {
        ViewGroup list = sheet.findViewById(R.id.widgets_list);
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.widget_name);
            row = label != null && name.equals(label.getText().toString()) ? list.getChildAt(i) : null;
        }
        assertNotNull("no widget " + name + " in the sheet", row);
        View scroller = (View) list.getParent();
        int[] shown = new int[2];
        int[] at = new int[2];
        for (int i = 0; i < 40; i++) {
            scroller.getLocationInWindow(shown);
            row.getLocationInWindow(at);
            int below = at[1] + row.getHeight() - (shown[1] + scroller.getHeight());
            int above = shown[1] - at[1];
            if (below <= 0 && above <= 0) {
                return row;
            }
            float x = shown[0] + scroller.getWidth() / 2f;
            float mid = shown[1] + scroller.getHeight() / 2f;
            float step = scroller.getHeight() / 2f - 1;
            drag(activityOf(sheet), x, mid, x, below > 0 ? mid - step : mid + step);
        }
        throw new AssertionError("widget " + name + " never came into sight");
    }

    /**
     * Places one of the launcher's own widgets as the user does (overview, Widgets, a tap on its
     * row) and returns its view, as the page holds it.
     */
    public static View placeWidget(Launcher launcher, String name) {
        tap(widgetRow(openWidgets(launcher), name));
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(launcher.getWorkspace().getCurrentPage());
        ViewGroup cells = page.getShortcutsAndWidgets();
        return cells.getChildAt(cells.getChildCount() - 1);
    }

    /** A drag from x0, y0 to x1, y1 that holds still before lifting, so that nothing flings on. */
    public static void drag(Activity activity, float x0, float y0, float x1, float y1) {
        long down = send(activity, 0, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            send(activity, down, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        send(activity, down, MotionEvent.ACTION_MOVE, x1, y1);
        send(activity, down, MotionEvent.ACTION_UP, x1, y1);
        idle();
    }

    /** Taps the shown settings row with this title (a row of the stand-in's list). */
    public static void clickPreference(Activity settings, CharSequence title) {
        View row = findRow(settings.getWindow().getDecorView(), title.toString());
        assertNotNull("no settings row " + title, row);
        row.performClick();
        idle();
    }

    /** The activity that the last startActivity asked for, built from that intent, set up and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T started = Robolectric.buildActivity(type, intent).setup().visible().get();
            idle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Like nextStarted, for a screen started for a result: it knows the screen that asked, as the system tells it. */
    public static <T extends Activity> T nextStartedForResult(Activity asker) {
        T started = nextStarted(asker);
        shadowOf(started).setCallingActivity(asker.getComponentName());
        return started;
    }

    /** The finished screen's result handed back to the screen that asked for it, as the system does. */
    public static void returnResult(Activity asker, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(asker).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    private static View findRow(View view, String title) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
            TextView text = view.findViewById(android.R.id.title);
            return text != null && title.equals(String.valueOf(text.getText())) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = findRow(((ViewGroup) view).getChildAt(i), title);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        at[0] += view.getWidth() / 2;
        at[1] += view.getHeight() / 2;
        return at;
    }

    private static Activity activityOf(View view) {
        android.content.Context context = view.getContext();
        while (!(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Sends one event of the gesture that went down at downTime (0: this one) and returns its down time. */
    private static long send(Activity activity, long downTime, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(downTime == 0 ? now : downTime, now, action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(ev);
        return downTime == 0 ? now : downTime;
    }

    private static void sendTwo(Activity activity, long downTime, int action, float[] at) {
        MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            pointers[i] = new MotionEvent.PointerProperties();
            pointers[i].id = i;
            pointers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[2 * i];
            coords[i].y = at[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent ev = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, pointers, coords,
                0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(ev);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
