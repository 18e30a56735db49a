// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): MapAccess.
package unnamed;

/** Reaches a message's map fields, for the lite or the full runtime. */
public final class MapAccess {
    public final boolean lite;

    public MapAccess(boolean lite) {
        this.lite = lite;
    }
}
