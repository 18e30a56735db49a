// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): ExtensionMessageSchema.
package unnamed;

import java.io.IOException;

/**
 * Schema of a message whose content is only extensions (a message set). No extension is
 * registered, so a message has no field to merge, check, write or read: it is
 * always initialized, encodes to nothing and equals another of its type.
 */
public class ExtensionMessageSchema implements ProtoSchema {
    public final UnknownFieldHandler unknownFields;
    public final ExtensionHandler extensions;
    public final Object defaultInstance;

    public ExtensionMessageSchema(UnknownFieldHandler unknownFields, ExtensionHandler extensions, Object defaultInstance) {
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public void mergeFrom(Object message, Object other) {
    }

    @Override
    public void makeImmutable(Object message) {
    }

    @Override
    public boolean isInitialized(Object message) {
        return true;
    }

    @Override
    public ProtoMessage newInstance() {
        try {
            return (ProtoMessage) defaultInstance.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean sameMessage(ProtoMessage message, ProtoMessage other) {
        return message.getClass() == other.getClass();
    }

    @Override
    public void writeTo(Object message, OperationArgs operationArgs, SchemaRegistry registry) throws IOException {
    }

    @Override
    public void writeTo(Object message, MultiRoleHandler writer) throws IOException {
    }

    @Override
    public void mergeFromStream(Object message, PolymorphicWrapper polymorphicWrapper) throws IOException {
    }

    @Override
    public int sizeOf(ProtoMessage message) {
        return 0;
    }

    @Override
    public int hashOf(ProtoMessage message) {
        return message.getClass().hashCode();
    }
}
