// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): UnknownFieldHandler.
package unnamed;

/** Keeps the fields a schema does not know, for the lite or the full runtime. */
public final class UnknownFieldHandler {
    public final boolean lite;

    public UnknownFieldHandler(boolean lite) {
        this.lite = lite;
    }
}
