// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): NullChecks.
package unnamed;

/** Argument checks of the protobuf runtime. */
public final class NullChecks {
    private NullChecks() {
    }

    public static Object requireNonNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
