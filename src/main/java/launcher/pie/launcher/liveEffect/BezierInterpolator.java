package launcher.pie.launcher.liveEffect;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * A cubic Bezier path from a start point to an end point through two control points. The
 * control points are kept by reference, so a caller may move them between frames.
 */
public final class BezierInterpolator implements TypeEvaluator<PointF> {
    private PointF mControl1;
    private PointF mControl2;

    public BezierInterpolator(PointF control1, PointF control2) {
        resetControlPoint(control1, control2);
    }

    public void resetControlPoint(PointF control1, PointF control2) {
        mControl1 = control1;
        mControl2 = control2;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        float u = 1.0f - t;
        float a = u * u * u;
        float b = 3 * u * u * t;
        float c = 3 * u * t * t;
        float d = t * t * t;
        return new PointF(a * start.x + b * mControl1.x + c * mControl2.x + d * end.x,
                a * start.y + b * mControl1.y + c * mControl2.y + d * end.y);
    }
}
