/*
 * A byte string backed by one whole array. Indexing, length, copying and writing all read the
 * array from offset 0, and prefixes become bounded views over the same array.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfp;
import com.google.android.gms.internal.play_billing.zzgv;

import java.util.Arrays;

public final class LiteralByteString extends BaseByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final byte b(int index) {
        return bytes[index];
    }

    @Override
    public final int d(int hash, int length) {
        return zzgv.a(bytes, hash, 0, length);
    }

    @Override
    public final int g() {
        return bytes.length;
    }

    /**
     * Takes a prefix: a zero result from zzfp.m gives the shared zzfp.b instance, otherwise a
     * BoundedByteString over the same array from 0 to m, without copying.
     */
    @Override
    public final BaseByteString h(int start, int end) {
        byte[] data = bytes;
        int m = zzfp.m(0, end, data.length);
        if (m == 0) {
            return zzfp.b;
        }
        return new BoundedByteString(data, 0, m);
    }

    @Override
    public final void i(byte[] target, int length) {
        // Copies the first length bytes; a length beyond either array throws
        // IndexOutOfBoundsException.
        System.arraycopy(bytes, 0, target, 0, length);
    }

    @Override
    public final void j(ByteOutput output) {
        byte[] data = bytes;
        output.write(data, 0, data.length);
    }

    /**
     * Two literals compare their whole arrays. A bounded other is compared against this array
     * starting at its offset, and any other type is asked to compare itself with this one.
     */
    @Override
    public final boolean k(zzfp other) {
        boolean isLiteral = other instanceof LiteralByteString;
        byte[] data = bytes;
        if (isLiteral) {
            return Arrays.equals(data, ((LiteralByteString) other).bytes);
        }
        boolean isBounded = other instanceof BoundedByteString;
        if (isBounded) {
            BoundedByteString bounded = (BoundedByteString) other;
            int otherLength = bounded.length;
            int length = data.length;
            if (length > otherLength) {
                throw new IllegalArgumentException("Length too large: " + length + length);
            }
            if (length > otherLength) {
                ErrorLogger.log(DrawImage.format("Ran off end of other: 0, ", length, otherLength, ", "));
                return false;
            }
            if (isLiteral) {
                return zzfp.r(0, 0, length, data, ((LiteralByteString) other).bytes);
            }
            if (isBounded) {
                byte[] otherBytes = bounded.bytes;
                return zzfp.r(0, bounded.offset, length, data, otherBytes);
            }
            return other.h(0, length).equals(h(0, length));
        }
        return other.k(this);
    }
}
