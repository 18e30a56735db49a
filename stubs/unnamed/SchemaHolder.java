// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): SchemaHolder.
package unnamed;

/**
 * Asks its message-info factories, in order, for a message type's description. The factories
 * describe no message (the app has no generated message), so every type is
 * refused, as the runtime does for a type no factory supports.
 */
public final class SchemaHolder {
    public MessageInfoFactory[] factories;

    public RawSchemaInfo messageInfoFor(Class messageType) {
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
