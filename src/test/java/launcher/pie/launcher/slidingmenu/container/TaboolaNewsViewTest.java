package launcher.pie.launcher.slidingmenu.container;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaboolaNewsViewTest {

    /** Drags the first page to the right, the events sent straight on (the news' answers wait on the main looper). */
    public static void dragFirstPage(Launcher launcher) {
        long t = SystemClock.uptimeMillis();
        int y = launcher.getWorkspace().getHeight() / 2;
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160, y, 0));
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 260, y, 0));
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 260, y, 0));
    }

    @Test
    public void theSidebarOpenedAgainAfterAFailedFetchFetchesTheNewsAgain() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        dragFirstPage(launcher);
        View sidebar = launcher.findViewById(R.id.sidebar);
        // The cards and the news are built on a worker thread; the news stand-in finds no items.
        for (int i = 0; i < 200 && (sidebar.findViewById(R.id.news_container) == null
                || sidebar.findViewById(R.id.loading_fail).getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View news = sidebar.findViewById(R.id.news_container);
        View progress = news.findViewById(R.id.progress_bar);
        View failed = news.findViewById(R.id.loading_fail);
        assertEquals(View.VISIBLE, failed.getVisibility());

        // Back shuts the sidebar and the news fetches again; it fails again.
        View decor = launcher.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, sidebar.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, failed.getVisibility());

        // Opened again: the news fetches again.
        dragFirstPage(launcher);
        assertEquals(View.VISIBLE, sidebar.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.INVISIBLE, failed.getVisibility());
    }
}
