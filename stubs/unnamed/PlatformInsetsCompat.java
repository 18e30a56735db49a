// Stand-in for AndroidX WindowInsetsCompat's platform-backed implementation (AndroidX core, not
// served as a jar): answers the per-type queries from the platform WindowInsets the box holds.
package unnamed;

import android.os.Build;
import android.view.WindowInsets;

public class PlatformInsetsCompat extends InsetsCompat {
    private final WindowInsets platform;

    public PlatformInsetsCompat(WindowInsetsBox insets) {
        super(insets);
        this.platform = insets.toWindowInsets();
    }

    /**
     * Insets of the types in the mask (status bars 1, navigation bars 2, ..., display cutout 128;
     * the same bits as the platform's types). Before API 30 only status and navigation bars are
     * told apart, from the system-window insets.
     */
    @Override
    public InsetsCheck getInsetsForType(int typeMask) {
        if (Build.VERSION.SDK_INT >= 30) {
            return InsetsCheck.of(platform.getInsets(typeMask));
        }
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        if ((typeMask & 1) != 0) {
            top = platform.getSystemWindowInsetTop();
        }
        if ((typeMask & 2) != 0) {
            left = platform.getSystemWindowInsetLeft();
            right = platform.getSystemWindowInsetRight();
            bottom = platform.getSystemWindowInsetBottom();
        }
        return InsetsCheck.of(left, top, right, bottom);
    }

    @Override
    public InsetsCheck getMaxInsets(int typeMask) {
        if ((typeMask & 8) != 0 || Build.VERSION.SDK_INT < 30) {
            return super.getMaxInsets(typeMask);
        }
        return InsetsCheck.of(platform.getInsetsIgnoringVisibility(typeMask));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return Build.VERSION.SDK_INT < 30 || platform.isVisible(typeMask);
    }

    @Override
    public boolean isRound() {
        return platform.isRound();
    }

    @Override
    public boolean isConsumed() {
        return platform.isConsumed();
    }

    @Override
    public InsetsCheck getSystemInsets() {
        return InsetsCheck.of(platform.getSystemWindowInsetLeft(), platform.getSystemWindowInsetTop(),
                platform.getSystemWindowInsetRight(), platform.getSystemWindowInsetBottom());
    }

    @Override
    public InsetsCheck getBaseInsets() {
        return InsetsCheck.of(platform.getStableInsetLeft(), platform.getStableInsetTop(),
                platform.getStableInsetRight(), platform.getStableInsetBottom());
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        return platform.getDisplayCutout() == null ? null : new DisplayCutoutCompat(platform.getDisplayCutout());
    }

    @Override
    public WindowInsetsBox consumeSystemInsets() {
        return new WindowInsetsBox(platform.consumeSystemWindowInsets());
    }
}
