// Stand-in for protobuf's CodedOutputStream (obfuscated): writes tags and lengths as varints to a stream.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamEncoder {
    private final OutputStream out;
    /** The field writer that codecs write through. */
    public TaskHolder adapter;

    public StreamEncoder(OutputStream out) {
        this.out = out;
    }

    /** Writes a field tag: the field number and its wire type. */
    public void writeTag(int fieldNumber, int wireType) throws WriteException {
        writeVarint((fieldNumber << 3) | wireType);
    }

    /** Writes a length prefix. */
    public void writeLength(int length) throws WriteException {
        writeVarint(length);
    }

    private void writeVarint(int value) throws WriteException {
        try {
            while ((value & ~0x7F) != 0) {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            out.write(value);
        } catch (IOException e) {
            throw new WriteException(e.getMessage());
        }
    }
}
