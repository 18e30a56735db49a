package unnamed;

/** A kind-tagged handle; kind 6 is what a newly registered analytics listener gets back. */
public final class DefaultStyle implements StyleEntry {
    /** The first style entry of a style list (MultiRoleHost type 1). */
    public static final DefaultStyle PRIMARY = new DefaultStyle(0);
    /** The starting value of a shared state (StateHolder.state) before anything is put there. */
    public static final DefaultStyle INITIAL = new DefaultStyle(-1);

    public final int kind;

    public DefaultStyle(int kind) {
        this.kind = kind;
    }
}
