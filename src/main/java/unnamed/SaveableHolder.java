/*
 * A modifier node with an enabled flag. Every instance reports the one shared traverse key
 * DEFAULT, which is built as TraverseKey(7).
 */
package unnamed;

public final class SaveableHolder extends ModifierNode implements TraversableNode {
    public static final TraverseKey DEFAULT = new TraverseKey(7);
    public boolean enabled;

    @Override  // unnamed.TraversableNode
    public final Object getTraverseKey() {
        return SaveableHolder.DEFAULT;
    }
}
