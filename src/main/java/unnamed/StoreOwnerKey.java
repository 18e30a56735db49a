package unnamed;

/** The creation-extras key under which the view-model store owner is carried. Keys compare by identity. */
public class StoreOwnerKey {
    public final int kind;

    public StoreOwnerKey(int kind) {
        this.kind = kind;
    }
}
