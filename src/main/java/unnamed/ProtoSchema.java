/*
 * Declares the operations one schema performs on message objects of its type. These are create,
 * merge, make immutable, test initialization, compare, hash, size, read from a stream, and write
 * out through either of two writer forms.
 */
package unnamed;

import java.io.IOException;

public interface ProtoSchema {
    void mergeFrom(Object message, Object other);
    void makeImmutable(Object message);
    boolean isInitialized(Object message);
    ProtoMessage newInstance();
    boolean sameMessage(ProtoMessage message, ProtoMessage other);
    void writeTo(Object message, OperationArgs operationArgs, SchemaRegistry registry) throws IOException;
    /** Writes the message's fields through a field writer (MultiRoleHandler kind 24 over an output). */
    void writeTo(Object message, MultiRoleHandler writer) throws IOException;
    void mergeFromStream(Object message, PolymorphicWrapper polymorphicWrapper) throws IOException;
    int sizeOf(ProtoMessage message);
    int hashOf(ProtoMessage message);
}
