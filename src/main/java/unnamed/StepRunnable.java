package unnamed;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.benchmark.AutoBenchmarkRunner;

/**
 * Goes on with the benchmark: kinds 0 to 6 run the step the saved state names next (posted after a
 * step finished or failed). Kind 7 is posted only by the note launcher after it set the
 * recommended wallpaper; no source tells what follows it there, so it does nothing.
 */
public final class StepRunnable implements Runnable {
    public final int kind;
    public final Launcher launcher;

    public StepRunnable(int kind, Launcher launcher) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public void run() {
        if (kind != 7) {
            AutoBenchmarkRunner.resumeNextStep(launcher);
        }
    }
}
