/*
 * Robolectric tests that open and close the all-apps drawer with simulated touches and check the
 * transition controller's progress, the drawer's translation and visibility, and the hotseat and
 * workspace. Each test installs one app, launches the launcher through Start, drives gestures
 * through HomeTouch, and idles the main looper so animations finish before anything is checked.
 * Going by the assertions, progress 0 is the fully open drawer and 1 is the closed one.
 */
package launcher.pie.launcher.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.concurrent.TimeUnit;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AllAppsTransitionControllerTest {

    @Test
    public void handleTapOpensTheDrawerAndASwipeDownClosesIt() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        AllAppsTransitionController controller = launcher.getAllAppsController();
        AllAppsContainerView apps = launcher.getAppsView();
        assertFalse(launcher.isAppsViewVisible());

        HomeTouch.tap(launcher.findViewById(R.id.all_apps_handle));
        // The tap only starts the open animation, so the looper is idled for 500 ms of simulated
        // time before the end state is checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Progress 0 together with a translation of 0 is the drawer's fully open resting place,
        // and the hotseat is hidden behind it.
        assertEquals(0f, controller.getProgress(), 0f);
        assertEquals(0f, apps.getTranslationY(), 0f);
        assertTrue(launcher.isAppsViewVisible());
        assertEquals(View.INVISIBLE, launcher.getHotseat().getVisibility());

        // A downward drag of 320 px at x 160 (from y 80 to y 400) on the open drawer, then a
        // second of idle time so the close animation can settle at progress 1.
        HomeTouch.swipe(launcher, 160, 80, 160, 400);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, controller.getProgress(), 0f);
        assertFalse(launcher.isAppsViewVisible());
        assertEquals(View.VISIBLE, launcher.getHotseat().getVisibility());
        assertEquals(1f, launcher.getWorkspace().getAlpha(), 0f);
    }

    /** The drawer follows a swipe up on the workspace, opens on release, and Back brings the home screen back. */
    @Test
    public void swipeUpOnTheWorkspaceOpensTheDrawerAndBackClosesIt() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        // Pressing at y 330 and moving 100 px up without lifting leaves the controller part way
        // through, with the drawer already visible.
        HomeTouch.down(launcher, 160, 330);
        HomeTouch.moveTo(launcher, 160, 230);
        float progress = launcher.getAllAppsController().getProgress();
        assertTrue(launcher.isAppsViewVisible());
        assertTrue(progress > 0f && progress < 1f);
        // Going on to y 80 and lifting lets the release settle the drawer fully open.
        HomeTouch.moveTo(launcher, 160, 80);
        HomeTouch.up(launcher);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(launcher.isAppsViewVisible());
        assertEquals(0f, launcher.getAllAppsController().getProgress(), 0f);

        // Back closes the drawer rather than finishing the launcher activity.
        HomeTouch.back(launcher);
        assertFalse(launcher.isAppsViewVisible());
        assertFalse(launcher.isFinishing());
        assertEquals(View.VISIBLE, launcher.getHotseat().getVisibility());
        assertEquals(1f, launcher.getHotseat().getAlpha(), 0f);
        assertEquals(1f, launcher.getWorkspace().getAlpha(), 0f);
    }
}
