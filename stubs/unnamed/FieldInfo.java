// Stand-in for protobuf-lite schema plumbing (protobuf internals as the datastore library bundles them, not served): FieldInfo.
package unnamed;

/**
 * Description of one field of a message.
 */
public final class FieldInfo {
}
