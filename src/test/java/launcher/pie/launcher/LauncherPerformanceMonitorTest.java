/*
 * Robolectric test that a launch leaves ordered timestamps in the performance monitor singleton,
 * with resume at or after create start and first draw at or after resume. It also checks that the
 * same figures appear in the lines logged under the LauncherPerformance tag.
 */
package launcher.pie.launcher;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LauncherPerformanceMonitorTest {

    @Test
    public void theHomeScreensFirstDrawEndsTheLaunchTimingWhichIsReportedAndAnalyzed() throws Exception {
        Start.launch("", "");

        LauncherPerformanceMonitor monitor = LauncherPerformanceMonitor.getInstance();
        long resume = monitor.getElapsedTime(LauncherPerformanceMonitor.LAUNCHER_CREATE_START, LauncherPerformanceMonitor.ON_RESUME);
        long firstDraw = monitor.getElapsedTime(LauncherPerformanceMonitor.LAUNCHER_CREATE_START, LauncherPerformanceMonitor.FIRST_DRAW);
        assertTrue(resume >= 0);
        assertTrue(firstDraw >= resume);
        List<String> report = new ArrayList<>();
        // The messages are collected in the order they were logged, so report.get(3) below is the
        // fourth line, the one holding the timing summary.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LauncherPerformance")) {
            report.add(item.msg);
        }
        assertTrue(report.toString(), report.contains("essential init: " + monitor.getElapsedTime(
                LauncherPerformanceMonitor.ESSENTIAL_INIT_START, LauncherPerformanceMonitor.ESSENTIAL_INIT_END) + " ms"));
        assertTrue(report.toString(), report.get(3).endsWith(", resume at " + resume + " ms, first draw at " + firstDraw + " ms"));
        assertTrue(report.toString(), report.contains("resumed " + resume + " ms after the launch started"));
    }
}
