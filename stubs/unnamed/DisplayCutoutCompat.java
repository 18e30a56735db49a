// Stand-in for AndroidX core's WindowInsetsCompat builders and display cutout (AndroidX, not served as a jar): DisplayCutoutCompat.
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

/**
 * Wraps the platform display cutout; equal when the wrapped cutouts are equal.
 */
public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DisplayCutoutCompat && Objects.equals(cutout, ((DisplayCutoutCompat) obj).cutout);
    }

    @Override
    public int hashCode() {
        return cutout == null ? 0 : cutout.hashCode();
    }
}
