/*
 * A single shared instance that discards the display list recorded on a RenderNode.
 */
package unnamed;

import android.graphics.RenderNode;

public final class DisplayListReleaser {
    public static final DisplayListReleaser INSTANCE = new DisplayListReleaser();
    public final void destroy(RenderNode node) {
        node.discardDisplayList();
    }
}
