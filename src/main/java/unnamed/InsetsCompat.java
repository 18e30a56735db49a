/*
 * Base set of window-inset answers that report neutral values. The box getters return the wrapped
 * box, the inset getters return InsetsCheck.NONE, the setters and installOn do nothing, isRound
 * and isConsumed are false, and every type is visible. The equality methods are built from
 * overridable getters, so a subclass that overrides them changes how instances compare.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import j$.util.Objects;

public class InsetsCompat {
    /**
     * Built once when the class loads and returned by inset for any arguments.
     */
    public static final WindowInsetsBox CONSUMED_INSETS;
    public final WindowInsetsBox insets;

    static {
        // Picks the builder by SDK level: API 30 and up, then 29, then the base builder for older
        // devices. It then follows the chain of calls down to the stable insets.
        CONSUMED_INSETS = (Build.VERSION.SDK_INT >= 30 ? new WindowInsetsBuilderApi30() : Build.VERSION.SDK_INT >= 29 ? new WindowInsetsBuilderImpl() : new WindowInsetsBuilderBase()).build().impl.getInsets().impl.getInsetsIgnoringVisibility().impl.getStableInsets();
    }

    public InsetsCompat(WindowInsetsBox windowInsetsBox) {
        this.insets = windowInsetsBox;
    }

    public WindowInsetsBox getInsets() {
        return this.insets;
    }

    public WindowInsetsBox getInsetsIgnoringVisibility() {
        return this.insets;
    }

    public void installOn(View view) {
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public InsetsCheck getInsetsForType(int i) {
        return InsetsCheck.NONE;
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    public InsetsCheck getSystemInsets() {
        return InsetsCheck.NONE;
    }

    /**
     * Returns whatever getSystemInsets gives, so an override of getSystemInsets also changes this
     * method, the mandatory gesture insets and the tappable element insets.
     */
    public InsetsCheck getSystemWindowInsets() {
        return getSystemInsets();
    }

    public InsetsCheck getMandatorySystemGestureInsets() {
        return getSystemInsets();
    }

    public WindowInsetsBox getStableInsets() {
        return this.insets;
    }

    /**
     * Consuming is a no-op at this level: the box comes back as it is.
     */
    public WindowInsetsBox consumeSystemInsets() {
        return this.insets;
    }

    public InsetsCheck getBaseInsets() {
        return InsetsCheck.NONE;
    }

    public void setStableInsets(InsetsCheck insetsC) {
    }

    public void setInsetsArray(InsetsCheck[] insetsCArr) {
    }

    public void setRootWindowInsets(WindowInsetsBox insetsCompat) {
    }

    public InsetsCheck getTappableElementInsets() {
        return getSystemInsets();
    }

    public boolean isVisible(int i) {
        return true;
    }

    /**
     * Any mask with bit 8 set, which the message calls IME, is reported and gets null; all other
     * masks get NONE.
     */
    public InsetsCheck getMaxInsets(int i) {
        if ((i & 8) != 0) {
            ErrorLogger.report("Unable to query the maximum insets for IME");
            return null;
        }
        return InsetsCheck.NONE;
    }

    /**
     * The four amounts are ignored.
     */
    public WindowInsetsBox inset(int i, int i2, int i3, int i4) {
        return CONSUMED_INSETS;
    }

    /**
     * Compares the consumed and round flags, the system insets, the base insets and the cutout;
     * the wrapped box is not part of the comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsCompat)) {
            return false;
        }
        InsetsCompat insetsCompat = (InsetsCompat) obj;
        if (isConsumed() != insetsCompat.isConsumed() || isRound() != insetsCompat.isRound() || !Objects.equals(getSystemInsets(), insetsCompat.getSystemInsets()) || !Objects.equals(getBaseInsets(), insetsCompat.getBaseInsets()) || !Objects.equals(getDisplayCutout(), insetsCompat.getDisplayCutout())) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same five values that equals compares, so equal instances get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(Boolean.valueOf(isConsumed()), Boolean.valueOf(isRound()), getSystemInsets(), getBaseInsets(), getDisplayCutout());
    }
}
