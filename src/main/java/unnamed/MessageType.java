package unnamed;

import java.io.IOException;

/** A protocol-buffer message as its serializer sees it: its encoded size and its encoding. */
public interface MessageType {
    /** The encoded size in bytes, measured through the schema (null: the message's own). */
    int serializedSize(ProtoSchema schema);

    void writeTo(ArrayWriter output) throws IOException;
}
