/*
 * Checks, under Robolectric, that the meta-ball page indicator follows the workspace. With 30 apps
 * filling two pages, the length the indicator last drew starts above zero and doubles once a swipe
 * moves the workspace to its second page.
 */
package launcher.pie.launcher.pageindicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Workspace;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageIndicatorMetaBallTest {

    @Test
    public void ballMovesToTheWorkspacesCurrentPage() throws Exception {
        Launcher launcher = HomeTouch.launchWithApps(30);
        Workspace workspace = launcher.getWorkspace();
        assertEquals(2, workspace.getChildCount());
        PageIndicatorMetaBall indicator = (PageIndicatorMetaBall) workspace.getPageIndicator();
        assertTrue(indicator.isShown());
        float firstDot = indicator.getLastLength();
        assertTrue(firstDot > 0f);

        HomeTouch.swipePages(launcher, 300, 40);
        assertEquals(1, workspace.getCurrentPage());
        // Moving from page 0 to page 1 must double the length, for example 40 becoming 80, within
        // a tolerance of 0.01.
        assertEquals(2 * firstDot, indicator.getLastLength(), 0.01f);
    }
}
