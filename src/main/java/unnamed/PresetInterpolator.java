package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** One of the stock easing curves, by number: 1 is fast-out-slow-in, any other linear. */
public final class PresetInterpolator implements Interpolator {
    private final Interpolator mCurve;

    public PresetInterpolator(int type) {
        mCurve = type == 1 ? new PathInterpolator(0.4f, 0f, 0.2f, 1f) : new PathInterpolator(0f, 0f, 1f, 1f);
    }

    @Override
    public float getInterpolation(float t) {
        return mCurve.getInterpolation(t);
    }
}
