// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): MapAccesses.
package unnamed;

/** The MapAccess of each runtime flavour. */
public final class MapAccesses {
    public static final MapAccess lite = new MapAccess(true);
    public static final MapAccess full = new MapAccess(false);

    private MapAccesses() {
    }
}
