package unnamed;

/** Linear interpolation. */
public final class Interpolation {

    private Interpolation() {
    }

    /** The value that fraction of the way from start to end, rounded. */
    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
