package launcher.pie.launcher.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.concurrent.TimeUnit;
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
    public void drawerOpensAndClosesThroughTheTransition() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");

        assertTrue(launcher.findViewById(R.id.all_apps_handle).performClick());
        AllAppsTransitionController controller = launcher.getAllAppsController();
        AllAppsContainerView apps = launcher.getAppsView();
        assertTrue(apps.getTranslationY() > 0f);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0f, controller.getProgress(), 0f);
        assertEquals(0f, apps.getTranslationY(), 0f);
        assertTrue(launcher.isAppsViewVisible());
        assertEquals(View.INVISIBLE, launcher.getHotseat().getVisibility());

        launcher.showWorkspace(true);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1f, controller.getProgress(), 0f);
        assertFalse(launcher.isAppsViewVisible());
        assertEquals(View.VISIBLE, launcher.getHotseat().getVisibility());
        assertEquals(1f, launcher.getWorkspace().getAlpha(), 0f);
    }

    @Test
    public void backClosesTheDrawerAndBringsTheHomeScreenBack() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Launcher launcher = (Launcher) Start.launch("", "");
        launcher.showAppsView(true);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        launcher.onBackPressed();
        assertFalse(launcher.isAppsViewVisible());
        assertEquals(View.VISIBLE, launcher.getHotseat().getVisibility());
        assertEquals(1f, launcher.getHotseat().getAlpha(), 0f);
        assertEquals(1f, launcher.getWorkspace().getAlpha(), 0f);
    }
}
