package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads from a stream through a buffer, pulling more bytes only when a read needs them. */
public class SourceReader {
    public final DataBuffer buffer = new DataBuffer();
    private final InputStream in;
    private final byte[] chunk = new byte[8192];

    public SourceReader(InputStream in) {
        this.in = in;
    }

    /** True once the buffer holds at least byteCount bytes; false when the stream ends first. */
    public boolean request(long byteCount) throws IOException {
        while (buffer.size() < byteCount) {
            int read = in.read(chunk);
            if (read < 0) {
                return false;
            }
            buffer.write(chunk, 0, read);
        }
        return true;
    }

    public void require(long byteCount) throws IOException {
        if (!request(byteCount)) {
            throw new EOFException();
        }
    }

    /**
     * Consumes one line ending in "\n" or "\r\n" and returns it without the terminator. Throws
     * EOFException when no terminator comes within limit bytes or before the stream ends.
     */
    public String readUtf8LineStrict(long limit) throws IOException {
        long scanned = 0;
        while (true) {
            long newline = buffer.indexOf((byte) '\n', scanned);
            if (newline >= 0) {
                if (newline > limit) {
                    break;
                }
                boolean crlf = newline > 0 && buffer.getByte(newline - 1) == '\r';
                String line = buffer.readUtf8(crlf ? newline - 1 : newline);
                if (crlf) {
                    buffer.readByte();
                }
                buffer.readByte();
                return line;
            }
            scanned = buffer.size();
            if (scanned > limit || !request(scanned + 1)) {
                break;
            }
        }
        throw new EOFException("\\n not found: limit=" + limit + " content size=" + buffer.size());
    }
}
