/*
 * Builds an android Path for one keyframe segment from its start point b and end point c. When
 * both exist and differ, it moves to the start and draws either a straight line or a cubic curve.
 * The curve's control points are the keyframe's offsets o and p, added to start and end
 * respectively. The constructor copies the keyframe's fields into the superclass and builds the
 * path at once. When start or end is null, or the two coincide, path stays null.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public final class CurvedPathShape extends lh2 {
    public Path path;
    public final lh2 source;

    /**
     * The keyframe is kept as source so that buildPath can read its control-point offsets o and p.
     */
    public CurvedPathShape(KeyframeContext context, lh2 keyframe) {
        super(context, keyframe.b, keyframe.c, keyframe.d, keyframe.e, keyframe.f, keyframe.g, keyframe.h);
        this.source = keyframe;
        buildPath();
    }

    public final void buildPath() {
        Object start = this.b;
        Object end = this.c;
        // The coordinates are compared exactly, so identical endpoints skip path creation
        // entirely.
        boolean samePoint = end != null && start != null
                && ((PointF) start).equals(((PointF) end).x, ((PointF) end).y);
        if (start != null && end != null && !samePoint) {
            PointF pos = (PointF) start;
            PointF endPoint = (PointF) end;
            lh2 keyframe = this.source;

            PointF cp1 = keyframe.o;
            PointF cp2 = keyframe.p;

            ScratchLocal scratch = PathUtils.scratch;
            Path path = this.path = new Path();

            path.moveTo(pos.x, pos.y);
            // A missing control point also yields a straight line. Only when both are present and
            // both have zero length does the zero case apply.
            if (cp1 == null || cp2 == null
                    || (cp1.length() == 0f && cp2.length() == 0f)) {
                // 曲线控制点为零则退化为直线
                path.lineTo(endPoint.x, endPoint.y);
            } else {
                // For example, start (0,0), end (10,0), cp1 (2,3) and cp2 (-2,3) give the absolute
                // control points (2,3) and (8,3).
                path.cubicTo(pos.x + cp1.x, pos.y + cp1.y,
                        endPoint.x + cp2.x, endPoint.y + cp2.y,
                        endPoint.x, endPoint.y);
            }
        }
    }
}
