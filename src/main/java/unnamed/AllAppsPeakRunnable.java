package unnamed;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.benchmark.AutoBenchmarkRunner;
import launcher.pie.launcher.benchmark.BenchmarkStateStore;

/**
 * The delayed half of two benchmark steps: after the theme store had time to load, ends that step
 * (memory sampled again); after the drawer opened, waits for the model's app list.
 */
public final class AllAppsPeakRunnable implements Runnable {
    public final Launcher launcher;
    public final MemorySnapshot snapshot;
    public final BenchmarkStateStore.State state;
    public final long openDuration;
    public final boolean themeStore;

    /** The theme store step: the memory sample taken before the store opened. */
    public AllAppsPeakRunnable(Launcher launcher, MemorySnapshot before, BenchmarkStateStore.State state, long openDuration) {
        this.launcher = launcher;
        this.snapshot = before;
        this.state = state;
        this.openDuration = openDuration;
        this.themeStore = true;
    }

    /** The drawer step: the memory sample taken right after the drawer opened. */
    public AllAppsPeakRunnable(Launcher launcher, BenchmarkStateStore.State state, long openDuration, MemorySnapshot afterDrawer) {
        this.launcher = launcher;
        this.snapshot = afterDrawer;
        this.state = state;
        this.openDuration = openDuration;
        this.themeStore = false;
    }

    @Override
    public void run() {
        if (themeStore) {
            AutoBenchmarkRunner.finishThemeStoreStep(launcher, snapshot, state, openDuration);
        } else {
            AutoBenchmarkRunner.waitForAllAppsData(launcher, snapshot, state, openDuration);
        }
    }
}
