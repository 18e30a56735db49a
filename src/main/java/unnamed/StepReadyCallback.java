package unnamed;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.benchmark.BenchmarkExporter;
import launcher.pie.launcher.benchmark.BenchmarkStateStore;

/**
 * Past the last benchmark step, once the launcher's window is ready: writes the results file and
 * offers it for sharing (which ends the run).
 */
public final class StepReadyCallback implements yt1 {
    public final int kind;
    public final Launcher launcher;
    public final BenchmarkStateStore.State state;

    public StepReadyCallback(int kind, Launcher launcher, BenchmarkStateStore.State state) {
        this.kind = kind;
        this.launcher = launcher;
        this.state = state;
    }

    @Override
    public Object invoke() {
        BenchmarkExporter.exportAndShare(launcher, state);
        return null;
    }
}
