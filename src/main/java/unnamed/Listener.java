package unnamed;

/**
 * One name over the roles its callers give it: a kind and the object that role holds
 * (an encoder's builder, a style list, a context for the network cache, or the activity that
 * owns a posted callback). `b` and `owner` both name that object.
 */
public final class Listener {
    public final int kind;
    public final Object b;
    public final Object owner;

    public Listener(int kind, Object value) {
        this.kind = kind;
        this.b = value;
        this.owner = value;
    }
}
