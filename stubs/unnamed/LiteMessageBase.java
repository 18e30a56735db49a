// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): LiteMessageBase.
package unnamed;

/** Base of generated lite messages; the schema registry tells lite from full messages by it. */
public abstract class LiteMessageBase extends ProtoMessage {
}
