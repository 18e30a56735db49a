/*
 * Immutable value of four pixel insets that converts to and from android.graphics.Insets. Equality
 * and hash use all four sides.
 */
package unnamed;

/**
 * Four inset sizes in pixels (left, top, right, bottom); NONE is all zero.
 */
public class InsetsCheck {
    public static final InsetsCheck NONE = new InsetsCheck(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCheck(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * of(0, 0, 0, 0) returns the shared NONE, while of(0, 8, 0, 0) builds a new object. The public
     * constructor can still make other zero instances, so compare with equals.
     */
    public static InsetsCheck of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new InsetsCheck(left, top, right, bottom);
    }

    public static InsetsCheck of(android.graphics.Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public android.graphics.Insets toPlatformInsets() {
        return android.graphics.Insets.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsCheck)) {
            return false;
        }
        InsetsCheck other = (InsetsCheck) obj;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the sides with multiplier 31 in the order left, top, right, bottom, so (1, 2, 3,
        // 4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
