package unnamed;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A growable queue of bytes: written at the end, read and consumed from the front. */
public class DataBuffer {
    private byte[] data = new byte[256];
    private int head;
    private int tail;

    public long size() {
        return tail - head;
    }

    public void write(byte[] source, int offset, int count) {
        if (tail + count > data.length) {
            int size = tail - head;
            byte[] grown = new byte[Math.max(data.length * 2, size + count)];
            System.arraycopy(data, head, grown, 0, size);
            data = grown;
            head = 0;
            tail = size;
        }
        System.arraycopy(source, offset, data, tail, count);
        tail += count;
    }

    public byte getByte(long index) {
        if (index < 0 || index >= size()) {
            throw new ArrayIndexOutOfBoundsException("index=" + index + " size=" + size());
        }
        return data[head + (int) index];
    }

    public byte readByte() throws EOFException {
        if (head == tail) {
            throw new EOFException();
        }
        return data[head++];
    }

    /** Consumes count bytes as UTF-8 text. */
    public String readUtf8(long count) throws EOFException {
        if (count > size()) {
            throw new EOFException();
        }
        String text = new String(Arrays.copyOfRange(data, head, head + (int) count), StandardCharsets.UTF_8);
        head += (int) count;
        return text;
    }

    /** Index of the first b at or after from, or -1. */
    public long indexOf(byte b, long from) {
        for (int i = head + (int) from; i < tail; i++) {
            if (data[i] == b) {
                return i - head;
            }
        }
        return -1;
    }

    /**
     * Consumes a decimal number, with an optional leading '-', up to the first byte that is not a
     * digit. Throws NumberFormatException when no digit comes first or the number overflows.
     */
    public long readDecimalLong() throws EOFException {
        if (size() == 0) {
            throw new EOFException();
        }
        boolean negative = data[head] == '-';
        int i = head + (negative ? 1 : 0);
        long value = 0;
        int digits = 0;
        while (i < tail && data[i] >= '0' && data[i] <= '9') {
            int digit = data[i] - '0';
            if (value > (Long.MAX_VALUE - digit) / 10) {
                throw new NumberFormatException("Number too large: " + readUtf8(i - head + 1));
            }
            value = value * 10 + digit;
            digits++;
            i++;
        }
        if (digits == 0) {
            throw new NumberFormatException("Expected a digit or '-' but was 0x"
                    + Integer.toHexString(i < tail ? data[i] & 0xff : 0));
        }
        head = i;
        return negative ? -value : value;
    }
}
