/*
 * Abstract base holding parent and root links; each subclass supplies describe().
 */
package unnamed;

public abstract class Node {
    public Visitable parent;
    public SvgResult root;

    public abstract String describe();
}
