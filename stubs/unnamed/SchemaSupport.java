// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): SchemaSupport.
package unnamed;

/**
 * What the running protobuf flavours offer: the full runtime's message base class (null when only
 * the lite runtime is present) and the unknown-field handlers of each flavour.
 */
public final class SchemaSupport {
    public static final Class fullMessageClass = findClass("com.google.protobuf.GeneratedMessageV3");
    public static final UnknownFieldHandler liteUnknownFields = new UnknownFieldHandler(true);
    public static final UnknownFieldHandler fullUnknownFields = fullMessageClass == null ? null : new UnknownFieldHandler(false);

    private SchemaSupport() {
    }

    private static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }
}
