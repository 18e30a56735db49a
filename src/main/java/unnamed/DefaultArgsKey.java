package unnamed;

/** The creation-extras key under which the default arguments bundle is carried. Keys compare by identity. */
public class DefaultArgsKey {
    public final int kind;

    public DefaultArgsKey(int kind) {
        this.kind = kind;
    }
}
