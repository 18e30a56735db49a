// Stand-in for a Material/AndroidX math helper (obfuscated).
package unnamed;

public final class be3 {

    private be3() {
    }

    /** Distance from the point to the furthest corner of the rectangle (0, 0, width, height). */
    public static float S(float x, float y, int width, int height) {
        double topLeft = Math.hypot(x, y);
        double topRight = Math.hypot(width - x, y);
        double bottomRight = Math.hypot(width - x, height - y);
        double bottomLeft = Math.hypot(x, height - y);
        return (float) Math.max(Math.max(topLeft, topRight), Math.max(bottomRight, bottomLeft));
    }
}
