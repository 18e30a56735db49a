package androidx.constraintlayout.core.dsl;

/**
 * Small arithmetic helpers of the particle effects, under the name their callers use.
 */
public final class a_2 {

    /** value * factor / divisor + offset */
    public static float z(float value, float factor, float divisor, float offset) {
        return value * factor / divisor + offset;
    }
}
