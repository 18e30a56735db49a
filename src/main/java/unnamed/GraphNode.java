package unnamed;

/** A node of a layout tree at some depth; only attached nodes may enter the depth-sorted set. */
public interface GraphNode {
    boolean isAttached();

    int getDepth();
}
