package launcher.pie.launcher.liveEffect;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Goes through the given values at evenly spaced points of the progress, joining neighbours by
 * straight lines, or by the easing set for that segment. Progress outside [0, 1] is clamped.
 */
public final class PolylineInterpolator implements Interpolator {
    private final float[] mValues;
    private final Interpolator[] mSegmentInterpolators;

    public PolylineInterpolator(float... values) {
        mValues = values;
        mSegmentInterpolators = new Interpolator[Math.max(1, values.length - 1)];
        setInterpolator(new LinearInterpolator());
    }

    /** Sets the easing of every segment. */
    public void setInterpolator(Interpolator interpolator) {
        for (int i = 0; i < mSegmentInterpolators.length; i++) {
            mSegmentInterpolators[i] = interpolator;
        }
    }

    /** Sets the easing of one segment, between values[segment] and values[segment + 1]. */
    public void setInterpolator(Interpolator interpolator, int segment) {
        mSegmentInterpolators[segment] = interpolator;
    }

    @Override
    public float getInterpolation(float input) {
        if (mValues.length == 1) {
            return mValues[0];
        }
        int segments = mValues.length - 1;
        float position = Math.max(0.0f, Math.min(1.0f, input)) * segments;
        int segment = Math.min((int) position, segments - 1);
        float fraction = mSegmentInterpolators[segment].getInterpolation(position - segment);
        return mValues[segment] + (mValues[segment + 1] - mValues[segment]) * fraction;
    }
}
