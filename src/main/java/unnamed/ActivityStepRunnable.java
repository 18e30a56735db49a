package unnamed;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.benchmark.AutoBenchmarkRunner;
import launcher.pie.launcher.benchmark.BenchmarkStateStore;

/**
 * A benchmark step that opened another screen, run once that screen had its time: kind 1 ends the
 * dialer step, kind 0 the settings step (both return to the launcher and record the timings).
 */
public final class ActivityStepRunnable implements Runnable {
    public final Launcher launcher;
    public final BenchmarkStateStore.State state;
    public final long openDuration;
    public final int kind;

    public ActivityStepRunnable(Launcher launcher, BenchmarkStateStore.State state, long openDuration, int kind) {
        this.launcher = launcher;
        this.state = state;
        this.openDuration = openDuration;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AutoBenchmarkRunner.finishDialerStep(launcher, state, openDuration);
        } else {
            AutoBenchmarkRunner.finishSettingsStep(launcher, state, openDuration);
        }
    }
}
