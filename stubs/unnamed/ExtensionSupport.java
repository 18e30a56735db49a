// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): ExtensionSupport.
package unnamed;

/** The extension handlers: always one for lite messages, one for full messages only with the full runtime. */
public final class ExtensionSupport {
    public static final ExtensionHandler lite = new ExtensionHandler(true);
    public static final ExtensionHandler full = SchemaSupport.fullMessageClass == null ? null : new ExtensionHandler(false);

    private ExtensionSupport() {
    }
}
