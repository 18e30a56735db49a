// Stand-in for Compose foundation's fill modifier element: fills a fraction of the available
// width (direction 1), height (2) or both (3).
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

public final class FillElement implements UiModifier {
    public final int direction;
    public final float fraction;

    public FillElement(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }
}
