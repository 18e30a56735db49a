// Stand-in for AndroidX core's WindowInsetsCompat builders and display cutout (AndroidX, not served as a jar): InsetsBuilderBase.
package unnamed;

import android.view.WindowInsets;

/**
 * Base of the window-insets builders: holds the box being built and insets set per type; the
 * setters do nothing at this level and build returns the box.
 */
public class InsetsBuilderBase {
    public final WindowInsetsBox insets;
    /** Insets set per type index (status bars 0, navigation bars 1, ...), or null if none. */
    public InsetsCheck[] insetsByType;

    public InsetsBuilderBase() {
        this(new WindowInsetsBox((WindowInsets) null));
    }

    public InsetsBuilderBase(WindowInsetsBox insets) {
        this.insets = insets;
    }

    /**
     * Turns insets set per type into system-window insets: status bars, else navigation bars.
     */
    public final void applyInsetTypes() {
        if (insetsByType == null) {
            return;
        }
        InsetsCheck statusBars = insetsByType[0];
        InsetsCheck navigationBars = insetsByType[1];
        if (statusBars != null) {
            setSystemWindowInsets(statusBars);
        } else if (navigationBars != null) {
            setSystemWindowInsets(navigationBars);
        }
    }

    public WindowInsetsBox build() {
        applyInsetTypes();
        return insets;
    }

    public void setMandatorySystemGestureInsets(InsetsCheck insets) {
    }

    public void setStableInsets(InsetsCheck insets) {
    }

    public void setSystemGestureInsets(InsetsCheck insets) {
    }

    public void setSystemWindowInsets(InsetsCheck insets) {
    }

    public void setTappableElementInsets(InsetsCheck insets) {
    }
}
