// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): ValueCodes.
package unnamed;

/** Numeric code of a message's syntax: 0 for proto2, 1 for proto3 (which has no extensions). */
public final class ValueCodes {
    private ValueCodes() {
    }

    public static int codeOf(String syntax) {
        return "proto3".equals(syntax) ? 1 : 0;
    }
}
