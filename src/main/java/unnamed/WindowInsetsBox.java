package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets as the project's views pass them around: the platform insets (when there are any) and the
 * implementation object that answers the per-type queries.
 */
public class WindowInsetsBox {
    public final WindowInsets platformInsets;
    public final InsetsCompat impl;

    public WindowInsetsBox(WindowInsets platformInsets) {
        this.platformInsets = platformInsets;
        this.impl = platformInsets != null ? new PlatformInsetsCompat(this) : new InsetsCompat(this);
    }

    /** Wraps the platform insets dispatched to the view (the view may be null). */
    public static WindowInsetsBox fromWindowInsets(View view, WindowInsets insets) {
        return new WindowInsetsBox(insets);
    }

    /** The platform insets, or null when this box was not made from any. */
    public WindowInsets toWindowInsets() {
        return platformInsets;
    }

    public int getLeft() {
        return platformInsets == null ? 0 : platformInsets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return platformInsets == null ? 0 : platformInsets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return platformInsets == null ? 0 : platformInsets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return platformInsets == null ? 0 : platformInsets.getSystemWindowInsetBottom();
    }

    /** A copy whose system window insets are the given ones. */
    public WindowInsetsBox replaceInsets(int left, int top, int right, int bottom) {
        WindowInsets.Builder builder = platformInsets == null ? new WindowInsets.Builder()
                : new WindowInsets.Builder(platformInsets);
        return new WindowInsetsBox(builder.setSystemWindowInsets(Insets.of(left, top, right, bottom)).build());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WindowInsetsBox
                && java.util.Objects.equals(platformInsets, ((WindowInsetsBox) obj).platformInsets);
    }

    @Override
    public int hashCode() {
        return platformInsets == null ? 0 : platformInsets.hashCode();
    }

    /** The top inset (the status bar's height where it overlaps). */
    public int getTopInset() {
        return getTop();
    }
}
