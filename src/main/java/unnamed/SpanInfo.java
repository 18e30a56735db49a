/*
 * Immutable pair of spans with value equality.
 */
package unnamed;

public final class SpanInfo {
    public final int spanX;
    public final int spanY;

    public SpanInfo(int spanX, int spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpanInfo)) return false;

        SpanInfo info = (SpanInfo) other;
        if (spanX != info.spanX) return false;
        if (spanY != info.spanY) return false;

        return true;
    }

    /**
     * Equals 31 × spanX + spanY; for example, (2, 3) hashes to 65, the same as (1, 34).
     */
    @Override
    public final int hashCode() {
        int result = spanX;
        result = 31 * result + spanY;
        return result;
    }

    @Override
    public final String toString() {
        return "SpanInfo(spanX=" + spanX + ", spanY=" + spanY + ")";
    }
}
