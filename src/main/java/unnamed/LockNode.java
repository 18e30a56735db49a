package unnamed;

/** A lock holder: the lock's state keeps its owner, and a node is marked released when it gives the lock up. */
public final class LockNode {
    public LockNode owner;
    public volatile boolean released;
}
