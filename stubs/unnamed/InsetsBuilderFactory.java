// Stand-in for AndroidX core's WindowInsetsCompat builders and display cutout (AndroidX, not served as a jar): InsetsBuilderFactory.
package unnamed;

import android.view.WindowInsets;

/**
 * Makes platform WindowInsets builders, empty or seeded from existing insets (API 29 and up).
 */
public final class InsetsBuilderFactory {
    private InsetsBuilderFactory() {
    }

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
