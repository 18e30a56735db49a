package androidx.appcompat.graphics.drawable;

import java.util.Random;

/**
 * Small arithmetic helpers of the particle effects, under the name their callers use.
 */
public final class a_2 {

    /** value * factor / divisor + offset */
    public static float h(float value, float factor, float divisor, float offset) {
        return value * factor / divisor + offset;
    }

    /** value * factor / divisor + offset */
    public static float n(float value, float factor, float divisor, float offset) {
        return value * factor / divisor + offset;
    }

    /** A random value in [add, scale + add). */
    public static float f(Random random, float scale, float add) {
        return random.nextFloat() * scale + add;
    }
}
