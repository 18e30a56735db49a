// Stand-in for a Compose hit-path node (obfuscated name): its modifier node (e, attached or not),
// the pointer ids it tracks (f) and its children; l dispatches an event, D cancels, y cleans up.
package unnamed;

public class gb3 {
    public final ModifierNode e = new ModifierNode();
    public final PointerIds f = new PointerIds();

    /** Passes the event down; true when this node or a child handled it. */
    public boolean l(nv2 changes, mj2 coordinates, si event, boolean isInBounds) {
        return false;
    }

    /** Cancels the pointer input of this node. */
    public void D() {
        f.b = 0;
    }

    /** Drops finished pointers. */
    public void y() {
    }

    /** The modifier node of a hit-path node; m tells whether it is attached. */
    public static final class ModifierNode {
        public boolean m = true;
    }

    /** Pointer ids tracked by a hit-path node; b is their count. */
    public static final class PointerIds {
        public int b;
    }
}
