/*
 * Adapts a CurveFunction to Android's Interpolator by evaluating the curve at the input fraction
 * and narrowing the double result to float. Both mode values take the same path.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class CurveInterpolator implements Interpolator {
    public final int mode;
    public final CurveFunction curve;

    public CurveInterpolator(CurveFunction curve, int mode) {
        this.mode = mode;
        this.curve = curve;
    }

    @Override
    public final float getInterpolation(float input) {
        double curve1;
        switch (this.mode) {
            case 0:
                curve1 = this.curve.evaluate(input);
                break;
            default:
                curve1 = this.curve.evaluate(input);
                break;
        }
        return (float) curve1;
    }
}
