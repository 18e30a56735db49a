package unnamed;

import java.util.Comparator;

/** Orders nodes by depth, shallow first; nodes at one depth by identity. The kind selects nothing. */
public final class NodeDepthComparator implements Comparator<GraphNode> {
    public final int kind;

    public NodeDepthComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(GraphNode a, GraphNode b) {
        int byDepth = Integer.compare(a.getDepth(), b.getDepth());
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
