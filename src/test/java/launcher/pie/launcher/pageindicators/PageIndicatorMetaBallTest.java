package launcher.pie.launcher.pageindicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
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

        workspace.setCurrentPage(1);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(2 * firstDot, indicator.getLastLength(), 0.01f);
    }
}
