package unnamed;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.benchmark.AutoBenchmarkRunner;
import launcher.pie.launcher.benchmark.BenchmarkStateStore;

/**
 * The ad step's two delayed halves: kind 1 (after the manager was built) asks for the ads, kind 0
 * (after the requests had time) records the counters and the cached places.
 */
public final class AdRequestRunnable implements Runnable {
    public final Launcher launcher;
    public final BenchmarkStateStore.State state;
    public final long initDuration;
    public final int filledBefore;
    public final int noFilledBefore;
    public final int kind;

    public AdRequestRunnable(Launcher launcher, BenchmarkStateStore.State state, long initDuration, int filledBefore,
                             int noFilledBefore, int kind) {
        this.launcher = launcher;
        this.state = state;
        this.initDuration = initDuration;
        this.filledBefore = filledBefore;
        this.noFilledBefore = noFilledBefore;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AutoBenchmarkRunner.startAdRequestTest(launcher, state, initDuration, filledBefore, noFilledBefore);
        } else {
            AutoBenchmarkRunner.finishAdStep(launcher, state, initDuration, filledBefore, noFilledBefore);
        }
    }
}
