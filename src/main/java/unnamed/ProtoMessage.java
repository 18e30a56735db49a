package unnamed;

/** Base of the app's protocol-buffer (lite) messages. */
public abstract class ProtoMessage implements MessageType {
    /** The size computeMessageSize last found; -1 until then. */
    public int cachedSize = -1;

    /** The bytes this message's fields take; a message with no fields takes none. */
    public int computeSerializedSize() {
        return 0;
    }

    /** Writes this message's fields; a message with no fields writes nothing. */
    public void writeTo(ObjectHolder output) throws java.io.IOException {
    }
}
