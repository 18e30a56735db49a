/*
 * Wraps a byte array: encodeUtf8 builds one from text, digest hashes it into a new instance, and
 * hex renders two lowercase digits per byte.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** An immutable run of bytes, with UTF-8 encoding, digests and hex output. */
public class ByteEncoding {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private final byte[] data;

    public ByteEncoding(byte[] data) {
        this.data = data;
    }

    public static ByteEncoding encodeUtf8(String text) {
        return new ByteEncoding(text.getBytes(StandardCharsets.UTF_8));
    }

    public ByteEncoding digest(String algorithm) {
        try {
            return new ByteEncoding(MessageDigest.getInstance(algorithm).digest(data));
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name surfaces as an AssertionError rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    public String hex() {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // For example, byte 0xA5 (-91) gives indexes 10 and then 5, so "a5". The mask drops
            // the sign bits that the arithmetic shift brings in.
            out[i * 2] = HEX[(data[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[data[i] & 0xf];
        }
        return new String(out);
    }
}
