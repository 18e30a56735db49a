// Stand-in for Compose foundation's layout weight element: a row or column child's share (weight) of the
// space left after its unweighted siblings, filling that share when fill is true.
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

public final class LayoutWeightElement implements UiModifier {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
