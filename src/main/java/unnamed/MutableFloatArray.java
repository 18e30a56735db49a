/*
 * Wraps a float array that the setters overwrite in place, adding 1 to mUpdateCount on each write
 * so a holder can tell the values changed. Equality, hashing and text form depend on the values
 * alone.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class MutableFloatArray {
    /**
     * Starts at 0. The varargs constructor and each setter add 1, but the size constructor does
     * not.
     */
    public final AtomicInteger mUpdateCount = new AtomicInteger(0);
    public final float[] values;

    public MutableFloatArray(float... values) {
        // The varargs array is kept as passed, so writing to it directly changes these values
        // without raising the count.
        this.values = values;
        this.mUpdateCount.addAndGet(1);
    }

    public final void setXY(float x, float y) {
        float[] values = this.values;
        // Needs at least two elements; a shorter array throws ArrayIndexOutOfBoundsException.
        values[0] = x;
        values[1] = y;
        this.mUpdateCount.addAndGet(1);
    }

    public final void setXYZ(float x, float y, float z) {
        float[] values = this.values;
        values[0] = x;
        values[1] = y;
        // Needs at least three elements.
        values[2] = z;
        this.mUpdateCount.addAndGet(1);
    }

    public MutableFloatArray(int size) {
        // All values start at 0.0f, and the count stays 0.
        this.values = new float[size];
    }

    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof MutableFloatArray)) {
            return false;
        }
        float[] other = ((MutableFloatArray) obj).values;
        if (other.length != this.values.length) {
            return false;
        }
        int i = 0;
        while (true) {
            float[] own = this.values;
            if (i >= other.length) {
                return true;
            }
            // Float == is used, so NaN never matches itself, and 0.0f matches -0.0f.
            if (other[i] != own[i]) {
                break;
            }
            i++;
        }
        return false;
    }

    /**
     * Agrees with equals: 0.0f and -0.0f hash alike, and mUpdateCount is ignored.
     */
    public final int hashCode() {
        int h = 1;
        for (float f : this.values) {
            h = (h * 31) + (f == 0.0f ? 0 : Float.floatToIntBits(f));
        }
        return h;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (float f : this.values) {
            // %f prints six decimals in the default locale, so 1.5 gives "1.500000,".
            sb.append(String.format("%f,", Float.valueOf(f)));
        }
        // Drops the trailing comma; an empty array gives an empty string.
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }
}
