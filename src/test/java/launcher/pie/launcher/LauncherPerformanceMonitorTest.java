package launcher.pie.launcher;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class LauncherPerformanceMonitorTest {

    @Test
    public void launcherReportsItsLaunchPointsAndTheMonitorGivesTheirDifferences() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).create();
        ShadowSystemClock.advanceBy(Duration.ofMillis(120));
        controller.start();
        ShadowSystemClock.advanceBy(Duration.ofMillis(30));
        controller.resume();

        LauncherPerformanceMonitor monitor = LauncherPerformanceMonitor.getInstance();
        assertEquals(0, monitor.getElapsedTime(LauncherPerformanceMonitor.LAUNCHER_CREATE_START, LauncherPerformanceMonitor.LAUNCHER_CREATE_END));
        assertEquals(120, monitor.getElapsedTime(LauncherPerformanceMonitor.LAUNCHER_CREATE_END, LauncherPerformanceMonitor.ON_START));
        assertEquals(150, monitor.getElapsedTime(LauncherPerformanceMonitor.CONTENT_VIEW_SET, LauncherPerformanceMonitor.ON_RESUME));
        // The launcher reports no first draw.
        assertEquals(-1, monitor.getElapsedTime(LauncherPerformanceMonitor.LAUNCHER_CREATE_START, LauncherPerformanceMonitor.FIRST_DRAW));
    }
}
