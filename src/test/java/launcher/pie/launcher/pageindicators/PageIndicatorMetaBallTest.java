package launcher.pie.launcher.pageindicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.Workspace;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PageIndicatorMetaBallTest {

    @Test
    public void ballMovesToTheWorkspacesCurrentPage() throws Exception {
        for (int i = 0; i < 30; i++) {
            Start.installApp("com.example.app" + i, "App " + i);
        }
        Launcher launcher = (Launcher) Start.launch("", "");
        Workspace workspace = launcher.getWorkspace();
        assertEquals(2, workspace.getChildCount());
        PageIndicatorMetaBall indicator = (PageIndicatorMetaBall) workspace.getPageIndicator();
        assertTrue(indicator.isShown());
        float firstDot = indicator.getLastLength();
        assertTrue(firstDot > 0f);

        // A swipe to the left turns to the second page.
        int y = launcher.getDragLayer().getHeight() / 2;
        HomeTouch.swipe(launcher, workspace.getWidth() * 3 / 4f, y, workspace.getWidth() / 8f, y);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        workspace.computeScroll();
        workspace.computeScroll();
        assertEquals(1, workspace.getCurrentPage());
        assertEquals(2 * firstDot, indicator.getLastLength(), 0.01f);
    }
}
