package launcher.pie.launcher;

import static org.junit.Assert.assertNotNull;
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
    private HomeTouch() {
    }

    /** A tap at the view's centre. */
    public static void tap(View view) {
        int[] at = centre(view);
        Activity activity = activityOf(view);
        long down = send(activity, 0, MotionEvent.ACTION_DOWN, at[0], at[1]);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        send(activity, down, MotionEvent.ACTION_UP, at[0], at[1]);
        idle();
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
        long down = send(activity, 0, MotionEvent.ACTION_DOWN, x, y);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        send(activity, down, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** A swipe from x0, y0 to x1, y1 of the window: down, ten moves 10 ms apart, up. */
    public static void swipe(Activity activity, float x0, float y0, float x1, float y1) {
        long down = send(activity, 0, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            send(activity, down, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        send(activity, down, MotionEvent.ACTION_UP, x1, y1);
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
        ev.recycle();
        return downTime == 0 ? now : downTime;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
