// Stand-in for protobuf-lite schema plumbing (protobuf internals as the datastore library bundles them, not served): MessageInfoFactory.
package unnamed;

/**
 * Source of message descriptions for a message schema.
 */
public interface MessageInfoFactory {
}
