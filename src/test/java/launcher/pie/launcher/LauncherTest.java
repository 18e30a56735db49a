/*
 * Robolectric tests of the home screen: icon taps, paging the workspace, overview mode by long
 * press, dragging icons, and opening the settings. Each test installs apps with Start.installApp
 * and launches with Start.launch. Input goes either through the HomeTouch helpers via the window
 * or as raw MotionEvents to the drag layer. The main looper is then advanced so that timers,
 * animations and page settling run before the checks.
 */
package launcher.pie.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void tappingAppIconStartsItsLaunchIntent() throws Exception {
        ComponentName mail = Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        // With a single app its icon lands in the hotseat's cell 0,0.
        View icon = launcher.getHotseat().getLayout().getChildAt(0, 0);
        assertTrue(icon.performClick());
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(mail, started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void tappingIconOfRemovedAppShowsNotInstalled() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        // With checkActivities on, a start whose intent no longer resolves fails, so the click
        // after the removal reaches the launcher's not-found path and its toast.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Shadows.shadowOf(launcher.getPackageManager()).removePackage("com.example.mail");
        launcher.getHotseat().getLayout().getChildAt(0, 0).performClick();
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
        assertEquals(launcher.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flingingWorkspaceSnapsToNextPage() throws Exception {
        // With thirty apps, four go to the hotseat and twenty fill the first page, so the other
        // six make a second page to fling to.
        Launcher launcher = HomeTouch.launchWithApps(30);
        Workspace workspace = launcher.getWorkspace();
        long t = SystemClock.uptimeMillis();
        int y = workspace.getHeight() / 2;
        // The events carry explicit times: 250 to 170 is 80 px in 30 ms, about 2,700 px/s, fast
        // enough to fling to the next page.
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, y, 0));
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 230, y, 0));
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, y, 0));
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 170, y, 0));
        // One second lets the scroll settle, so the scroll must equal page 1's scroll exactly.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, workspace.getCurrentPage());
        assertEquals(workspace.getScrollForPage(1), workspace.getScrollX());
    }

    @Test
    public void longPressOnEmptySpaceShowsOverviewAndBackLeavesIt() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        Workspace workspace = launcher.getWorkspace();
        View panel = launcher.findViewById(R.id.overview_panel);
        assertEquals(View.GONE, panel.getVisibility());
        HomeTouch.openOverview(launcher);
        // The wait lets the overview animation finish before its scale, the hotseat's alpha and
        // the panel are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(workspace.isInOverviewMode());
        assertTrue(workspace.getScaleX() < 1f);
        assertEquals(0f, launcher.getHotseat().getAlpha(), 0f);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // In overview, Back leaves the overview and does not finish the launcher.
        HomeTouch.back(launcher);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(workspace.isInOverviewMode());
        assertFalse(launcher.isFinishing());
        assertEquals(1f, workspace.getScaleX(), 0f);
        assertEquals(1f, launcher.getHotseat().getAlpha(), 0f);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void longPressOnAnIconDragsItAndOpensNoOverview() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(6);
        View icon = ((CellLayout) launcher.getWorkspace().getPageAt(0)).getChildAt(0, 0);
        // longPress lifts the finger where it went down, so the drag it starts ends on the same
        // cell.
        HomeTouch.longPress(icon);
        // Lifted where it was picked up: the drag ends and the icon stays in its cell.
        assertFalse(launcher.getDragController().isDragging());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(icon, ((CellLayout) launcher.getWorkspace().getPageAt(0)).getChildAt(0, 0));
        assertFalse(launcher.getWorkspace().isInOverviewMode());
    }

    /** A press that moves past the touch slop opens no overview; after page swipes a long press still opens it. */
    @Test
    public void aMovingPressIsNoLongPressAndAfterPageSwipesALongPressOpensTheOverview() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(30);
        Workspace workspace = launcher.getWorkspace();
        // The three swipes are 300 to 50, 50 to 300 and 300 to 50: next page, back again, next
        // page, which ends on page 1.
        for (int x : new int[] {50, 300, 50}) {
            HomeTouch.swipePages(launcher, 350 - x, x);
        }
        assertEquals(1, workspace.getCurrentPage());
        int y = launcher.getDragLayer().getHeight() / 2;
        HomeTouch.down(launcher, 100, y);
        // The finger moves 40 px down and then stays down for the full long-press timeout, so only
        // the movement can keep the overview closed.
        HomeTouch.moveTo(launcher, 100, y + 40);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
        HomeTouch.up(launcher);
        assertFalse(workspace.isInOverviewMode());

        // openOverview long-presses the first empty cell it finds, scanning page 1 from its bottom
        // row up.
        HomeTouch.openOverview(launcher);
        assertTrue(workspace.isInOverviewMode());
    }

    /** The overview's Settings button opens the settings, whose rows open their screens (with the row's extras). */
    @Test
    public void overviewSettingsButtonAndASettingsRowOpenTheirScreens() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        launcher.pie.launcher.setting.SettingsActivity settings = HomeTouch.openSettings(launcher);
        assertEquals("Settings", settings.getTitle().toString());
        // The row's screen gets the row's extras, so the THEME tab value is checked on the started
        // screen's intent.
        HomeTouch.clickPreference(settings, "Theme store");
        com.welrovan.theme.store.ThemeStoreSplashActivity store = HomeTouch.nextStarted(settings);
        assertEquals("THEME", store.getIntent().getStringExtra("EXTRA_TAB"));
    }

    @Test
    public void tapInOverviewReturnsToWorkspaceButDragKeepsIt() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        Workspace workspace = launcher.getWorkspace();
        HomeTouch.openOverview(launcher);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int y = launcher.getDragLayer().getHeight() / 2;
        // A 150 px horizontal swipe in overview must leave overview mode on, while a tap at the
        // workspace's centre leaves it.
        HomeTouch.swipe(launcher, 250, y, 100, y);
        assertTrue(workspace.isInOverviewMode());

        HomeTouch.tap(workspace);
        assertFalse(workspace.isInOverviewMode());
    }
}
