/*
 * Smoke tests of Start's public steps. One test starts a settings screen by class name and checks
 * that a non-empty PNG was written. The other test installs two apps, then starts the default
 * MAIN/LAUNCHER activity and checks that the launcher's workspace, hotseat and page indicator
 * show, and that the hotseat holds exactly those two apps.
 */
package launcher.pie.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startCommandStartsActivityByNameAndWritesPng() throws Exception {
        // Takes launch's named-activity path with no extras.
        File png = Start.start("launcher.pie.launcher.setting.HomeReset", "");
        assertTrue(png.length() > 0);
    }

    @Test
    public void startCommandShowsHomeScreenWithInstalledApps() throws Exception {
        // Installed before launch so the launcher's first load sees both.
        Start.installApp("com.example.mail", "Mail");
        Start.installApp("com.example.camera", "Camera");
        Activity activity = Start.launch("", "");
        assertTrue(activity instanceof Launcher);
        Launcher launcher = (Launcher) activity;
        Workspace workspace = launcher.getWorkspace();
        assertNotNull(activity.findViewById(R.id.workspace));
        assertTrue(workspace.getChildCount() >= 1);
        assertTrue(workspace.isShown());
        assertTrue(launcher.getHotseat().isShown());
        assertTrue(workspace.getPageIndicator().isShown());
        CellLayout hotseat = launcher.getHotseat().getLayout();
        assertEquals(2, hotseat.getShortcutsAndWidgets().getChildCount());
        // Cell (0,0) holds Camera although Mail was installed first, so this pins the placement
        // order, not the install order.
        BubbleTextView first = (BubbleTextView) hotseat.getChildAt(0, 0);
        assertEquals("Camera", first.getText().toString());
        assertNotNull(first.getIcon());
        // A positive width shows the icon was laid out, not only added.
        assertTrue(first.getWidth() > 0);
    }
}
