// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): FieldMessageSchema.
package unnamed;

/**
 * Schema built from a message's field description with the runtime flavour's helpers. The
 * descriptions list no field, so it acts as a message with no known field.
 */
public final class FieldMessageSchema extends ExtensionMessageSchema {
    public final RawSchemaInfo messageInfo;
    public final InstanceCreator instanceCreator;
    public final ListAccess listAccess;
    public final MapAccess mapAccess;

    private FieldMessageSchema(RawSchemaInfo messageInfo, InstanceCreator instanceCreator, ListAccess listAccess,
            UnknownFieldHandler unknownFields, ExtensionHandler extensions, MapAccess mapAccess) {
        super(unknownFields, extensions, messageInfo.defaultInstance);
        this.messageInfo = messageInfo;
        this.instanceCreator = instanceCreator;
        this.listAccess = listAccess;
        this.mapAccess = mapAccess;
    }

    public static FieldMessageSchema create(RawSchemaInfo messageInfo, InstanceCreator instanceCreator, ListAccess listAccess,
            UnknownFieldHandler unknownFields, ExtensionHandler extensions, MapAccess mapAccess) {
        return new FieldMessageSchema(messageInfo, instanceCreator, listAccess, unknownFields, extensions, mapAccess);
    }
}
