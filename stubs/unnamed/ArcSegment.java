// Stand-in for ConstraintLayout's ArcCurveFit.Arc (obfuscated): one slice of an arc curve fit, from (x1, y1) at t1
// to (x2, y2) at t2; mode 3 is a straight line, 1 and 2 the vertical and horizontal start of a quarter ellipse.
package unnamed;

public final class ArcSegment {
    public final int mode;
    public final float time1;
    public final float time2;
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ArcSegment(int mode, float time1, float time2, float x1, float y1, float x2, float y2) {
        this.mode = mode;
        this.time1 = time1;
        this.time2 = time2;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
