package unnamed;

import java.math.BigInteger;

/**
 * Tables for the path-data number parser in MultiRoleHandler: exact float powers of ten for the
 * fast path, and the top 64 bits of 5^q (q = -325..308, index q + 325), normalised so the top bit
 * is set, for the 128-bit product path.
 */
public final class PathParsingTables {
    public static final float[] POWERS_OF_TEN = {1e0f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f, 1e10f};

    public static final long[] POWER_OF_FIVE_MANTISSAS = new long[308 + 325 + 1];

    static {
        BigInteger five = BigInteger.valueOf(5);
        for (int q = -325; q <= 308; q++) {
            BigInteger top;
            if (q >= 0) {
                // 5^q cut to its 64 leading bits
                BigInteger power = five.pow(q);
                int shift = power.bitLength() - 64;
                top = shift >= 0 ? power.shiftRight(shift) : power.shiftLeft(-shift);
            } else {
                // 2^k / 5^-q rounded up, with k so that the quotient has 128 bits; its 64 leading bits
                BigInteger divisor = five.pow(-q);
                int k = divisor.bitLength() + 127;
                BigInteger[] quotient = BigInteger.ONE.shiftLeft(k).divideAndRemainder(divisor);
                BigInteger value = quotient[1].signum() == 0 ? quotient[0] : quotient[0].add(BigInteger.ONE);
                top = value.shiftRight(value.bitLength() - 64);
            }
            POWER_OF_FIVE_MANTISSAS[q + 325] = top.longValue();
        }
    }

    private PathParsingTables() {
    }
}
