/*
 * Holds one arc command read from an SVG path string and keeps its seven values unchanged. The
 * constructor passes 3 to PathNode, and toString prints every field by name.
 */
package unnamed;

/** Path data command "ArcTo" parsed from an SVG path string; values as written. */
public final class ArcToSegment extends PathNode {
    /**
     * The fields follow the order of the SVG arc command's parameters: the two radii, the
     * rotation, the two flags, then the point.
     */
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    /**
     * The two flags are booleans here, while the path string writes them as 0 or 1.
     */
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartX;
    public final float arcStartY;

    public ArcToSegment(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public String toString() {
        // The fields print in constructor order, so the text can be compared directly against the
        // arguments that built the segment.
        return "ArcTo(horizontalEllipseRadius=" + horizontalEllipseRadius + ", verticalEllipseRadius=" + verticalEllipseRadius + ", theta=" + theta + ", isMoreThanHalf=" + isMoreThanHalf + ", isPositiveArc=" + isPositiveArc + ", arcStartX=" + arcStartX + ", arcStartY=" + arcStartY + ")";
    }
}
