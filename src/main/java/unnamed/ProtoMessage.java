package unnamed;

/** Base of the app's protocol-buffer (lite) messages. */
public abstract class ProtoMessage implements MessageType {
}
