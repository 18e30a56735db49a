package unnamed;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.benchmark.AutoBenchmarkRunner;
import launcher.pie.launcher.benchmark.BenchmarkStateStore;

/** The drawer step, once the model's app list is there (or the wait ran out): launch a random app. */
public final class AllAppsReadyCallback implements yt1 {
    public final Launcher launcher;
    public final BenchmarkStateStore.State state;
    public final long drawerOpenDuration;
    public final MemorySnapshot afterDrawer;

    public AllAppsReadyCallback(Launcher launcher, BenchmarkStateStore.State state, long drawerOpenDuration, MemorySnapshot afterDrawer) {
        this.launcher = launcher;
        this.state = state;
        this.drawerOpenDuration = drawerOpenDuration;
        this.afterDrawer = afterDrawer;
    }

    @Override
    public Object invoke() {
        AutoBenchmarkRunner.launchRandomAppStep(launcher, afterDrawer, state, drawerOpenDuration);
        return null;
    }
}
