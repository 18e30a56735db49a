package launcher.pie.launcher.util;

/**
 * The measures of one smooth (continuous-curvature) corner that OsUtil draws: the three curve
 * steps a, b and c along the edge, the inner offset d, the span p the corner takes from the edge,
 * the radius of its middle arc and that arc's sweep in degrees.
 */
public final class PathUtils$SmoothCornerParams {
    private final float a;
    private final float b;
    private final float c;
    private final float d;
    private final float p;
    private final float radius;
    private final float arcMeasure;

    public PathUtils$SmoothCornerParams(float a, float b, float c, float d, float p, float radius,
            float arcMeasure) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.p = p;
        this.radius = radius;
        this.arcMeasure = arcMeasure;
    }

    public float a() {
        return a;
    }

    public float b() {
        return b;
    }

    public float c() {
        return c;
    }

    public float d() {
        return d;
    }

    public float p() {
        return p;
    }

    public float radius() {
        return radius;
    }

    public float arcMeasure() {
        return arcMeasure;
    }

    /** A corner whose curves meet at a point has no arc between them. */
    public boolean hasArc() {
        return arcMeasure > 0f;
    }
}
