/*
 * Pairs window bounds with an insets snapshot as a value type, with equality, hashing and text
 * output built from both fields.
 */
package unnamed;

public final class WindowMetrics {

    public final BoundsRect bounds;
    public final InsetsSnapshot windowInsetsCompat;

    public WindowMetrics(BoundsRect bounds, InsetsSnapshot windowInsetsCompat) {
        this.bounds = bounds;
        this.windowInsetsCompat = windowInsetsCompat;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any other class fail here; each field pair is then passed to hd2.i, and both
        // checks must pass.
        if (!WindowMetrics.class.equals(obj != null ? obj.getClass() : null)) {
            return false;
        }
        WindowMetrics windowMetrics = (WindowMetrics) obj;
        if (!hd2.i(this.bounds, windowMetrics.bounds) || !hd2.i(this.windowInsetsCompat, windowMetrics.windowInsetsCompat)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines as bounds hash times 31 plus the insets hash, e.g. 2 and 5 give 67; a null
        // field throws here.
        return this.windowInsetsCompat.hashCode() + (this.bounds.hashCode() * 31);
    }

    public final String toString() {
        return "WindowMetrics( bounds=" + this.bounds + ", windowInsetsCompat=" + this.windowInsetsCompat + ")";
    }
}
