/*
 * Attaches a ClipOutlineProvider tied to this object to the foreground view at construction. After
 * that it sets the view's outline clipping from the inherited clipEnabled flag. Depending on the
 * flag, it then either redraws the view or recomputes its outline.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class OutlineClipper extends OutlineBase {

    public OutlineClipper(FrameLayout foregound) {
        attachOutlineProvider(foregound);
    }

    private void attachOutlineProvider(View foreground) {
        foreground.setOutlineProvider(new ClipOutlineProvider(this));
    }

    @Override
    public final boolean isClipEnabled() {
        return clipEnabled;
    }

    @Override
    public final void applyClip(FrameLayout foreground) {
        foreground.setClipToOutline(!clipEnabled);
        if (clipEnabled) {
            foreground.invalidate();
        } else {
            foreground.invalidateOutline();
        }
    }
}
