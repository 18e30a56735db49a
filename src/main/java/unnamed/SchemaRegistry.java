/*
 * Builds and caches one schema per message class. A lookup checks the concurrent cache first. On a
 * miss it validates the class, reads its message info, and picks either an extension-message
 * schema or a field schema built from the lite or full helpers. It then publishes the result with
 * putIfAbsent. Failures report an error and return null without caching, so a later call tries
 * again.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final MultiRoleHost schemaFactory = new MultiRoleHost(0);

    public final ProtoSchema schemaFor(Class messageType) {
        NullChecks.requireNonNull(messageType, "messageType");
        ProtoSchema schema = (ProtoSchema) this.schemaCache.get(messageType);
        if (schema == null) {
            MultiRoleHost multiRoleHost = this.schemaFactory;
            multiRoleHost.getClass();
            // A class must extend the lite base, or the full base class when that one is known; if
            // the full base is absent, any non-lite class passes here.
            if (!LiteMessageBase.class.isAssignableFrom(messageType)) {
                Class fullMessageClass = SchemaSupport.fullMessageClass;
                if (fullMessageClass != null && !fullMessageClass.isAssignableFrom(messageType)) {
                    ErrorLogger.reportIllegalArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            RawSchemaInfo messageInfo = ((SchemaHolder) multiRoleHost.target).messageInfoFor(messageType);
            // Flag bit 2 selects the extension-message schema built from the default instance.
            // Lite classes use the lite helpers; others need the full extension support to be
            // loaded.
            if ((messageInfo.flags & 2) == 2) {
                if (LiteMessageBase.class.isAssignableFrom(messageType)) {
                    schema = new ExtensionMessageSchema(SchemaSupport.liteUnknownFields, ExtensionSupport.lite, messageInfo.defaultInstance);
                } else {
                    UnknownFieldHandler unknownFields = SchemaSupport.fullUnknownFields;
                    ExtensionHandler extensions = ExtensionSupport.full;
                    if (extensions == null) {
                        ErrorLogger.illegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    schema = new ExtensionMessageSchema(unknownFields, extensions, messageInfo.defaultInstance);
                }
            } else if (LiteMessageBase.class.isAssignableFrom(messageType)) {
                InstanceCreator instanceCreator = InstanceCreators.lite;
                ListAccess listAccess = ListAccesses.lite;
                UnknownFieldHandler unknownFields = SchemaSupport.liteUnknownFields;
                // A syntax code of 1 drops extension support; any other code uses the lite
                // handler.
                ExtensionHandler extensions = ValueCodes.codeOf(messageInfo.getSyntax()) == 1 ? null : ExtensionSupport.lite;
                MapAccess mapAccess = MapAccesses.lite;
                if (!(messageInfo instanceof RawSchemaInfo)) {
                    Failures.fail();
                    return null;
                }
                schema = FieldMessageSchema.create(messageInfo, instanceCreator, listAccess, unknownFields, extensions, mapAccess);
            } else {
                InstanceCreator instanceCreator = InstanceCreators.full;
                ListAccess listAccess = ListAccesses.full;
                UnknownFieldHandler unknownFields = SchemaSupport.fullUnknownFields;
                ExtensionHandler extensions;
                if (ValueCodes.codeOf(messageInfo.getSyntax()) != 1) {
                    extensions = ExtensionSupport.full;
                    // For full classes whose syntax code is not 1, the extension support must be
                    // loaded; otherwise an illegal-state error is reported and null is returned.
                    if (extensions == null) {
                        ErrorLogger.illegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    extensions = null;
                }
                MapAccess mapAccess = MapAccesses.full;
                if (!(messageInfo instanceof RawSchemaInfo)) {
                    Failures.fail();
                    return null;
                }
                schema = FieldMessageSchema.create(messageInfo, instanceCreator, listAccess, unknownFields, extensions, mapAccess);
            }
            // If two threads miss together, both build a schema but only the first put is stored.
            // The second thread gets that schema back and discards its own, so every caller sees
            // one schema per class.
            ProtoSchema existing = (ProtoSchema) this.schemaCache.putIfAbsent(messageType, schema);
            return existing == null ? schema : existing;
        }
        return schema;
    }
}
