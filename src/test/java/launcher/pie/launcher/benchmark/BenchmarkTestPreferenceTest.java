/*
 * Robolectric test of the settings row that starts a benchmark run: one tap saves the run's first
 * step, queues a task-clearing restart of the launcher and kills the process, and the row's close
 * button hides it. A helper, shared with the benchmark runner test, finds the row by its title in
 * the settings list.
 */
package launcher.pie.launcher.benchmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class BenchmarkTestPreferenceTest {

    /** The settings screen's "Benchmark test" row. */
    static View benchmarkRow(SettingsActivity settings) {
        // Idling lets the settings fragment attach and fill its list before its rows are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The list is the fragment container's first child, and only rows that already exist as
        // child views are searched.
        ViewGroup list = (ViewGroup) ((ViewGroup) settings.findViewById(R.id.fragment_container)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.title);
            if (title != null && "Benchmark test".contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        // Fails the calling test when no row has the title Benchmark test.
        throw new AssertionError("no benchmark row");
    }

    @Test
    public void settingsEntryStartsARunByRestartingAndItsCloseButtonHidesIt() throws Exception {
        SettingsActivity settings = HomeTouch.openSettings((Launcher) Start.launch("", ""));
        View row = benchmarkRow(settings);
        row.performClick();

        // A saved state at step 1 with a positive start time; the cold start is later measured
        // from that time.
        BenchmarkStateStore.State state = BenchmarkStateStore.INSTANCE.loadState(settings);
        assertTrue(state.isTesting());
        assertEquals(1, state.getCurrentStep());
        assertTrue(state.getColdStartTimeStart() > 0);
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), restart.getComponent().getClassName());
        // The restart clears the old task so that the launcher comes up as a new activity.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // The close button hides the whole row rather than stopping the run.
        row.findViewById(R.id.btn_benchmark_close).performClick();
        assertEquals(View.GONE, row.getVisibility());
    }
}
