// Stand-in for AndroidX core's AutoScrollHelper.ClampedScroller (not served): the scroll speed ramps up from
// the start and down after the stop, each over its duration.
package unnamed;

import android.view.animation.AnimationUtils;

public final class RampScroller {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float targetVelocity;

    /** The speed factor (0..1) at the given time. */
    public float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            long elapsed = currentTime - startTime;
            return 0.5f * Math.max(0f, Math.min(1f, elapsed / (float) rampUpDuration));
        }
        long elapsed = currentTime - stopTime;
        return (1 - stopValue) + stopValue * Math.max(0f, Math.min(1f, elapsed / (float) rampDownDuration));
    }

    /** Begins ramping down now. */
    public void requestStop() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        stopValue = getValueAt(now);
        stopTime = now;
    }
}
