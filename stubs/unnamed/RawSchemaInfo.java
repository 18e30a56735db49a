// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): RawSchemaInfo.
package unnamed;

/**
 * A message's description as generated code encodes it: flags (bit 0x2: a message set, kept only
 * through its extensions), the default instance and the syntax ("proto2" or "proto3").
 */
public final class RawSchemaInfo {
    public final int flags;
    public final Object defaultInstance;
    private final String syntax;

    public RawSchemaInfo(int flags, Object defaultInstance, String syntax) {
        this.flags = flags;
        this.defaultInstance = defaultInstance;
        this.syntax = syntax;
    }

    public String getSyntax() {
        return syntax;
    }
}
