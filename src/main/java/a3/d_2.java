package a3;

import java.util.Random;

/**
 * Small arithmetic helpers of the particle effects, under the name their callers use.
 */
public final class d_2 {

    /** A random value in [-sub, scale - sub). */
    public static float e(Random random, float scale, float sub) {
        return random.nextFloat() * scale - sub;
    }

    /** A random value in [add, scale + add). */
    public static float o(Random random, float scale, float add) {
        return random.nextFloat() * scale + add;
    }
}
