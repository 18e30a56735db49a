/*
 * Feeds bytes into two 64-bit accumulators in 16-byte blocks, each read as two little-endian
 * longs. update keeps partial input in a 23-byte buffer and processes whole blocks either from
 * that buffer, through flushBuffer, or straight from the input. totalLength counts only the bytes
 * that have passed through processBlock.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StreamingHasher {

    public final StreamingHasher update(byte[] input) {
        int length = input.length;
        ByteBuffer input1 = ByteBuffer.wrap(input, 0, length).order(ByteOrder.LITTLE_ENDIAN);
        // When the input doesn't fit, the buffer is topped up to exactly one block and flushed
        // first so blocks keep their order. For example, with position 5 and 30 input bytes, 11
        // bytes complete a block, one more block comes from the input, and 3 bytes stay buffered.
        if (input1.remaining() > this.buffer.remaining()) {
            int limit = this.chunkSize - this.buffer.position();

            for(int i = 0; i < limit; ++i) {
                this.buffer.put(input1.get());
            }

            this.flushBuffer();

            while (input1.remaining() >= this.blockLength) {
                processBlock(input1);
            }

            this.buffer.put(input1);
        } else {
            this.buffer.put(input1);
            // Flushing once fewer than 8 bytes are free keeps the position below 16 between calls,
            // so the limit above stays positive.
            if (this.buffer.remaining() < 8) {
                this.flushBuffer();
            }
        }

        return this;
    }

    public final int chunkSize;
    public final int blockLength;

    public final ByteBuffer buffer;

    public long accumulator1;
    public long accumulator2;
    public int totalLength;

    public StreamingHasher() {
        this.chunkSize = 16;
        this.blockLength = 16;
        ByteBuffer buffer = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
        this.buffer = buffer;
        this.accumulator1 = 0L;
        this.accumulator2 = 0L;
        totalLength = 0;
    }

    public final void flushBuffer() {
        ByteBuffer buffer = this.buffer;
        buffer.flip();

        while (buffer.remaining() >= this.blockLength) {
            processBlock(buffer);
        }

        buffer.compact();
    }

    public final void processBlock(ByteBuffer input) {
        long firstWord = input.getLong();
        long secondWord = input.getLong();
        long k1 = this.accumulator1 ^ Long.rotateLeft(firstWord * -8663945395140668459L, 31) * 5545529020109919103L;
        this.accumulator1 = k1;
        // Each accumulator's update reads the other one, and the second half uses the already
        // updated first, so these steps can't be reordered.
        this.accumulator1 = (Long.rotateLeft(k1, 27) + this.accumulator2) * 5L + 1390208809L;
        long k2 = this.accumulator2 ^ Long.rotateLeft(secondWord * 5545529020109919103L, 33) * -8663945395140668459L;
        this.accumulator2 = k2;
        this.accumulator2 = (Long.rotateLeft(k2, 31) + this.accumulator1) * 5L + 944331445L;
        totalLength += 16;
    }
}
