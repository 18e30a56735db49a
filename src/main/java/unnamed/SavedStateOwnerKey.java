package unnamed;

/** The creation-extras key under which the saved-state registry owner is carried. Keys compare by identity. */
public class SavedStateOwnerKey {
    public final int kind;

    public SavedStateOwnerKey(int kind) {
        this.kind = kind;
    }
}
