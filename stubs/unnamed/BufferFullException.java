// Stand-in for protobuf-nano's CodedOutputByteBufferNano.OutOfSpaceException (the protobuf runtime piece; not served).
package unnamed;

import java.io.IOException;

/** The flat output buffer has no room for the next byte. */
public final class BufferFullException extends IOException {
    public BufferFullException(int position, int limit) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space (pos " + position + " limit " + limit + ").");
    }
}
