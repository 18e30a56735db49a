package android.support.v4.media;

import java.util.Random;

/**
 * Small arithmetic helpers of the particle effects, under the name their callers use.
 */
public final class a_2 {

    /** A random value in [-sub, scale - sub). */
    public static float e(Random random, float scale, float sub) {
        return random.nextFloat() * scale - sub;
    }
}
