/*
 * Builds a 22-character id from a random UUID: its 16 bytes plus a spare 17th go through Base64
 * after the first byte is masked.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class IdGenerator {
    public static String generateId() {
        UUID uuid = UUID.randomUUID();

        byte[] bytes = new byte[17];
        final ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        bytes = buffer.array();
        // The original first byte stays in slot 16 while its copy is masked and written to slot 0,
        // so 10101011 becomes 00001011, then 01111011.
        bytes[16] = bytes[0];

        byte b = bytes[16];
        b &= variantMask;
        b |= versionMask;

        bytes[0] = b;

        return new String(
                Base64.encode(bytes, 11),
                Charset.defaultCharset()
        ).substring(0, 22);
    }

    public static final byte versionMask = Byte.parseByte("01110000", 2);
    public static final byte variantMask = Byte.parseByte("00001111", 2);
}
