/*
 * A two-way Compose lambda: kind 0 themes the activity's screen and sets up its system bars, and
 * any other kind renders the activity's manual trace card content when there is one. Both branches
 * first honor the composer's skip request. They then open replaceable groups that each close
 * before returning, so the composer's group stack stays balanced.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.midelor.autotest.ui.BaseAutotestActivity;

public final class AutotestComposable implements Function2 {
    public final BaseAutotestActivity activity;
    /**
     * Selects the branch in invoke: 0 is the themed root, and every other value is the trace card.
     */
    public final int kind;

    public AutotestComposable(BaseAutotestActivity activity, int i) {
        kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Unit unit = Unit.a;
        BaseAutotestActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Composer2 inner = (Composer2) o;
                int intValue = (Integer) o1;
                int flags = BaseAutotestActivity.flags;
                // The low two bits of the changed flags are tested against 2; e.g. 6 & 3 = 2 lets
                // a skipping composer jump to the group end, while 3 & 3 = 3 always runs the body.
                if ((intValue & 3) == 2) {
                    Composer composer = (Composer) inner;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                // Wraps the activity's content lambda in a keyed composable so it can be handed to
                // the theme as its content.
                ComposeState state = TaskRunner.composableLambda(625238110, new ActivityLambda(0, activity), inner);
                Composer composer = (Composer) inner;
                composer.startReplaceableGroup(644608996);

                long background = MatrixUtils.colorOf(4294441210L);
                long base = ColorDefaults.BASE;
                long secondary = MatrixUtils.colorOf(4280230697L);
                long tertiary = MatrixUtils.colorOf(4287600030L);
                long error = MatrixUtils.colorOf(4293256939L);
                long inverseSurface = MatrixUtils.colorOf(4281231094L);

                EdgeToEdgeController controller;
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                Logger3 statusBarStrategy = new Logger3(decorView);
                int sdk = Build.VERSION.SDK_INT;
                // Picks the edge-to-edge controller for the running SDK level; e.g. level 33 takes
                // the 30 branch, and anything below 26 uses the legacy one.
                if (sdk >= 35) {
                    controller = new Api35EdgeToEdge(window, statusBarStrategy);
                } else if (sdk >= 30) {
                    controller = new Api30EdgeToEdge(window, statusBarStrategy);
                } else if (sdk >= 26) {
                    controller = new Api26EdgeToEdge(window, statusBarStrategy);
                } else {
                    controller = new LegacyEdgeToEdge(window, statusBarStrategy);
                }
                // The status bar color and appearance are set on every run of this branch, before
                // the theme is applied.
                window.setStatusBarColor(Color.parseColor("#F7F8FA"));
                controller.setAppearance(true);
                // Passes the color scheme and the wrapped content together, inside the replaceable
                // group opened above.
                ThemeWrapper.apply(
                        ColorSchemeFactory.create(inverseSurface, base, background, secondary, base, secondary, MatrixUtils.colorOf(4293849331L),
                                tertiary, MatrixUtils.colorOf(4294262591L), error,
                                -71819268),
                        null, null, state, composer, 3072);
                composer.endReplaceableGroup(false);
                return unit;
            }
            default: {
                Composer2 inner = (Composer2) o;
                int intValue = (Integer) o1;
                int flags = BaseAutotestActivity.flags;
                if ((intValue & 3) == 2) {
                    Composer composer = (Composer) inner;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                Function2 content = activity.manualTraceCard(inner);
                Composer composer = (Composer) inner;
                composer.startReplaceableGroup(-192939717);
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-1375518595);
                composer.endReplaceableGroup(false);
                // Null and non-null content open groups with different keys, so the composer
                // treats the two cases as separate groups; only the non-null branch invokes the
                // content, with changed flags 0.
                if (content == null) {
                    composer.startReplaceableGroup(2060564520);
                } else {
                    composer.startReplaceableGroup(2006132473);
                    Integer integer = 0;
                    ((ComposeState) content).invoke(composer, integer);
                }
                composer.endReplaceableGroup(false);
                // These empty start/end pairs keep the group sequence fixed; each start needs its
                // matching end or the composer's groups go out of step.
                composer.startReplaceableGroup(2056554609);
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(2060776808);
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(2056554609);
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(2060971240);
                composer.endReplaceableGroup(false);
                return unit;
            }
        }
    }
}
