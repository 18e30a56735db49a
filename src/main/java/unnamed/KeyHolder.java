package unnamed;

/**
 * A key into creation extras or a per-descriptor cache. Keys compare by identity; kind tells which
 * key of the merged set this is.
 */
public class KeyHolder {
    /** The key under which creation extras carry the requested view model's key. */
    public static final KeyHolder VIEW_MODEL_KEY = new KeyHolder(0);

    public final int kind;

    public KeyHolder(int kind) {
        this.kind = kind;
    }
}
