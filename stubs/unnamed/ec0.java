// Stand-in for Material's CircularRevealWidget (obfuscated): a view that draws itself under a reveal overlay.
package unnamed;

import android.graphics.Canvas;

public interface ec0 {
    /** Draws the view's own content. */
    void c(Canvas canvas);

    /** Whether the view's own drawing is opaque. */
    boolean d();
}
