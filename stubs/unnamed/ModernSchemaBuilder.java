// Stand-in for protobuf-lite schema plumbing (protobuf internals as the datastore library bundles them, not served): ModernSchemaBuilder.
package unnamed;

/**
 * Message schema builder used from API 24 on.
 */
public final class ModernSchemaBuilder {
}
