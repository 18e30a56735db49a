package launcher.pie.launcher.interpolator;

import android.graphics.PointF;
import android.view.animation.PathInterpolator;

/** A cubic Bezier easing curve from (0,0) to (1,1) through the two control points. */
public class BezierInterpolator extends PathInterpolator {
    public BezierInterpolator(PointF control1, PointF control2) {
        super(control1.x, control1.y, control2.x, control2.y);
    }
}
