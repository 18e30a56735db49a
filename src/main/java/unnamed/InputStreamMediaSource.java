/*
 * Adapts a seekable stream source to MediaDataSource. readAt keeps a current position and seeks
 * only when the request differs from it. It limits each read to what the stream reports as
 * available and advances the position by the bytes read. After a failed read or an IOException the
 * position becomes -1, which forces a seek on the next call. getSize returns -1, telling the
 * framework the size is unknown.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamMediaSource extends MediaDataSource {

    public final StreamSource source;
    /**
     * Starts at 0. The value -1 means the stream's position is unknown.
     */
    public long position;

    public InputStreamMediaSource(StreamSource source) {
        this.source = source;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        StreamSource source = this.source;
        InputStream is = source.stream;

        // A zero-length request returns 0 before any position check or seek.
        if (size == 0) {
            return 0;
        }

        try {
            if (position < 0) {
                return -1;
            } else {
                if (this.position != position) {
                    // This check applies only when the position is known. For example, at position
                    // 100 with 50 bytes available, any request at 150 or beyond returns -1 without
                    // seeking.
                    if (this.position >= 0 && position >= this.position + is.available()) {
                        return -1; // readAt with anything beyond the size of known data returns -1
                    }
                    source.seek(position);
                    this.position = position;
                }

                // The read length is capped at the available count. For example, a request for
                // 4096 bytes with 1000 available reads at most 1000.
                int readCount = source.read(buffer, offset, size > is.available() ? is.available() : size);

                if (readCount >= 0) {
                    this.position += readCount;
                    return readCount;
                }
            }
        } catch (IOException e) {
            // fall through and reset the position
        }

        this.position = -1;

        return -1;
    }

    @Override
    public final long getSize() {
        return -1;
    }

    @Override
    public final void close() {
    }
}
