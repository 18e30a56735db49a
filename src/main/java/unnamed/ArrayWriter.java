package unnamed;

/** Encodes a message into a byte array of known size; position is how many bytes are written. */
public final class ArrayWriter {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public ArrayWriter(byte[] buffer, int length) {
        this.buffer = buffer;
        this.limit = length;
    }
}
