package com.google.android.gms.internal.measurement;

import java.util.Random;

/**
 * Small arithmetic helpers of the particle effects, under the name their callers use.
 */
public final class a_2 {

    /** A random value in [-sub, scale - sub). */
    public static float a(Random random, float scale, float sub) {
        return random.nextFloat() * scale - sub;
    }
}
