package unnamed;

/** One command of a vector path (move, line, curve, arc, close...); built with its defaulted-flags mask. */
public abstract class PathNode {
    public final int defaults;

    public PathNode(int defaults) {
        this.defaults = defaults;
    }
}
