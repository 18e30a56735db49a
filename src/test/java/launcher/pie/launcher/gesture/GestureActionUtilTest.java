/*
 * Each test stores an action for one home-screen gesture the way a user would, then performs that
 * gesture on the launcher and checks what it started or how the workspace changed. setGesture
 * walks the settings screens through the HomeTouch helpers and leaves the launcher back on its
 * home screen, so every test calls it before sending any touches. The main looper is advanced by
 * hand, so pending taps, scrolls and transitions finish only when a test idles it.
 */
package launcher.pie.launcher.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.hideapp.HideAppsShowActivity;
import launcher.pie.launcher.setting.SettingsActivity;

/** The home screen's gestures run the actions stored in the settings' Gestures screen. */
@RunWith(RobolectricTestRunner.class)
public class GestureActionUtilTest {

    /** Stores the gesture's action as the user does (settings, Gestures, its row, the action), then goes home. */
    static void setGesture(Launcher launcher, String gesture, String action) {
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, "Gestures");
        HomeTouch.clickPreference(settings, gesture);
        // The dialog's rows follow the gesture_action_entries array, so the action label's index
        // there is the row to click.
        int item = Arrays.asList(launcher.getResources().getStringArray(R.array.gesture_action_entries)).indexOf(action);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // The two backs on settings leave the Gestures screen and then settings itself; the third
        // back acts on the launcher.
        HomeTouch.back(settings);
        HomeTouch.back(settings);
        HomeTouch.back(launcher);
        // Idling a second lets the returns finish before any gesture is sent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Swipe up set to "Launcher settings": only a long enough swipe that starts on empty space opens them. */
    @Test
    public void swipeUpSetToLauncherSettingsOpensThem() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(21);
        setGesture(launcher, "Swipe up", "Launcher settings");
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        int[] icon = new int[2];
        // The icon's centre is its window position plus half its size; emptyX is three icon widths
        // to its right, the empty space the swipes start from.
        View lastIcon = page.getChildAt(0, 4);
        lastIcon.getLocationInWindow(icon);
        float x = icon[0] + lastIcon.getWidth() / 2f;
        float y = icon[1] + lastIcon.getHeight() / 2f;
        float emptyX = x + 3 * lastIcon.getWidth();

        // Neither swipe may trigger the action: the first starts on empty space but is only 40 px
        // long, and the second is 250 px but starts on an icon.
        HomeTouch.swipe(launcher, emptyX, y, emptyX, y - 40);
        HomeTouch.swipe(launcher, x, y, x, y - 250);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(launcher.isAppsViewVisible());

        // The same 250 px swipe started on empty space is accepted and opens the settings.
        HomeTouch.swipe(launcher, emptyX, y, emptyX, y - 250);
        assertTrue(HomeTouch.nextStarted(launcher) instanceof SettingsActivity);
    }

    @Test
    public void pinchInSetToOverviewModeShowsIt() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        setGesture(launcher, "Pinch in", "Overview mode");
        assertFalse(launcher.getWorkspace().isInOverviewMode());
        // The arrays read as the two fingers' x and y at the start and the end: 240 px apart (40
        // and 280) closing to 40 px apart (140 and 180), a pinch in.
        HomeTouch.twoFingers(launcher, new float[] {40, 200, 280, 200}, new float[] {140, 200, 180, 200});
        assertTrue(launcher.getWorkspace().isInOverviewMode());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.overview_panel).getVisibility());
    }

    /** Turning two fingers runs the turn's own direction: counter-clockwise does nothing here, clockwise opens the settings. */
    @Test
    public void clockwiseTurnRunsItsActionAndTheOtherWayDoesNot() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        setGesture(launcher, "Two fingers rotate clockwise", "Launcher settings");
        // The line between the fingers turns from pointing right to pointing up; with screen y
        // growing downward that is counter-clockwise, so nothing starts.
        HomeTouch.twoFingers(launcher, new float[] {80, 200, 240, 200}, new float[] {160, 280, 160, 120});
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // Here it ends pointing down, a clockwise turn, which runs the stored action.
        HomeTouch.twoFingers(launcher, new float[] {80, 200, 240, 200}, new float[] {160, 120, 160, 280});
        assertTrue(HomeTouch.nextStarted(launcher) instanceof SettingsActivity);
    }

    /** Two fingers up opens the hidden apps by default. */
    @Test
    public void twoFingersUpOpensTheHiddenApps() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        // Both fingers move 200 px straight up; no setGesture call comes first, so the default
        // action is what runs.
        HomeTouch.twoFingers(launcher, new float[] {120, 330, 200, 330}, new float[] {120, 130, 200, 130});
        assertTrue(HomeTouch.nextStarted(launcher) instanceof HideAppsShowActivity);
    }

    @Test
    public void doubleTapSetToOpenTheDrawerOpensIt() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        setGesture(launcher, "Double tap", "Open app drawer");
        HomeTouch.tap(launcher.getWorkspace());
        // After one tap and 100 ms the drawer is still closed, so a lone tap does not run the
        // action; the next tap completes the double tap.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(launcher.isAppsViewVisible());
        HomeTouch.tap(launcher.getWorkspace());
        assertTrue(launcher.isAppsViewVisible());
    }

    /** Double tap set to "Go to default screen": on the second page, a double tap on empty space scrolls to the first. */
    @Test
    public void doubleTapSetToGoToTheDefaultScreenShowsTheFirstPage() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(30);
        Workspace workspace = launcher.getWorkspace();
        // The workspace ends on the second page, as the assertion after setGesture checks; the
        // trip through settings must not change it.
        HomeTouch.swipePages(launcher, 300, 40);
        setGesture(launcher, "Double tap", "Go to default screen");
        assertEquals(1, workspace.getCurrentPage());

        HomeTouch.tap(workspace);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        HomeTouch.tap(workspace);
        // A second's idle lets the scroll finish; a scrollX of 0 shows the first page fully in
        // place, not just selected.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, workspace.getCurrentPage());
        assertEquals(0, workspace.getScrollX());
    }
}
