// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): ListAccess.
package unnamed;

/** Reaches a message's repeated fields, for the lite or the full runtime. */
public final class ListAccess {
    public final boolean lite;

    public ListAccess(boolean lite) {
        this.lite = lite;
    }
}
