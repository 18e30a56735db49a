package unnamed;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;

import kotlin.jvm.functions.Function0;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.benchmark.AutoBenchmarkRunner;

/**
 * Callbacks of no arguments, by kind: 0 goes on with the benchmark once the cold-started launcher's
 * window is ready, 2 shows a color sheet's edited colors again and refreshes
 * the studio's preview, 7 makes the studio's icon loader (it renders the selected app's icon).
 */
public final class ColdStartCallback implements Function0, yt1 {
    public final int kind;
    public final Object target;

    public ColdStartCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                AutoBenchmarkRunner.resumeNextStep((Launcher) target);
                return null;
            case 2:
                return new ColorSelectCallback(2, target).invoke();
            default:
                return new IconPackLoader((MainActivity) target, null, 1);
        }
    }
}
