package launcher.pie.launcher.touch;

import android.view.animation.Interpolator;

/** Eases out from the speed a released drag had, so the settle goes on at that speed. */
public class SwipeDetector$ScrollInterpolator implements Interpolator {
    private float mSteepness = 2f;

    public void setVelocityAtZero(float velocity) {
        mSteepness = Math.max(1f, Math.min(velocity * 2f, 5f));
    }

    @Override
    public float getInterpolation(float t) {
        return 1f - (float) Math.pow(1f - t, mSteepness);
    }
}
