// Stand-in for protobuf-lite's Schema (obfuscated): writes a message's fields through a writer.
package unnamed;

public interface MessageCodec {
    void writeTo(MessageBase message, TaskHolder writer) throws WriteException;
}
