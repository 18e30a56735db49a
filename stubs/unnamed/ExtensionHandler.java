// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): ExtensionHandler.
package unnamed;

/** Reads and writes the extension fields of extendable messages, for the lite or the full runtime. */
public final class ExtensionHandler {
    public final boolean lite;

    public ExtensionHandler(boolean lite) {
        this.lite = lite;
    }
}
