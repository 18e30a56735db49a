// Stand-in for protobuf-lite's GeneratedMessageLite base (obfuscated): a message that knows its encoded size.
package unnamed;

public interface MessageBase {
    /** The size of the message encoded through the codec, in bytes. */
    int getSerializedSize(MessageCodec codec);
}
