// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): ListAccesses.
package unnamed;

/** The ListAccess of each runtime flavour. */
public final class ListAccesses {
    public static final ListAccess lite = new ListAccess(true);
    public static final ListAccess full = new ListAccess(false);

    private ListAccesses() {
    }
}
