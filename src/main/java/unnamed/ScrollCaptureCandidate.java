/*
 * Immutable record of a scroll capture candidate: its tree node, depth, viewport bounds in the
 * window and WallpaperEditor coordinates, with a toString that lists all four.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final TreeNode node;
    public final int depth;
    public final IntBounds viewportBoundsInWindow;
    public final WallpaperEditor coordinates;

    public ScrollCaptureCandidate(TreeNode treeNode, int i, IntBounds intBounds, WallpaperEditor wallpaperEditor) {
        this.node = treeNode;
        this.depth = i;
        this.viewportBoundsInWindow = intBounds;
        this.coordinates = wallpaperEditor;
    }

    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
