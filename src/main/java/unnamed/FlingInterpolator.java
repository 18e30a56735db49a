/*
 * Models a decelerating fling for a MotionLayout. getInterpolation returns offset plus the
 * distance covered by time t under constant deceleration, stopping once the velocity reaches zero,
 * and writes the current velocity into the layout, where getProgress reads it.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class FlingInterpolator extends ProgressInterpolator {
    public float deceleration;
    public final MotionLayout layout;
    public float offset;
    public float velocity;

    public FlingInterpolator(MotionLayout motionLayout) {
        this.layout = motionLayout;
        this.velocity = 0.0f;
        this.offset = 0.0f;
    }

    @Override
    public final float getProgress() {
        return this.layout.e;
    }

    @Override
    public final float getInterpolation(float time) {
        float stopTime;
        float distance;
        float velocityLoss;
        float velocity = this.velocity;
        float deceleration = this.deceleration;
        MotionLayout motionLayout = this.layout;
        if (velocity > 0.0f) {
            // Example: velocity 2 and deceleration 4 stop at 0.5. At t = 1 time is clamped to 0.5,
            // the velocity becomes 0 and the distance is 1 - 0.5 = 0.5.
            stopTime = velocity / deceleration;
            if (stopTime < time) {
                time = stopTime;
            }
            velocityLoss = deceleration * time;
            motionLayout.e = velocity - velocityLoss;
            distance = (velocity * time) - ((velocityLoss * time) / 2.0f);
        } else {
            // A negative velocity mirrors the positive case. A velocity of 0 also lands here and
            // gives a distance of 0.
            stopTime = (-velocity) / deceleration;
            if (stopTime < time) {
                time = stopTime;
            }
            velocityLoss = deceleration * time;
            motionLayout.e = velocity + velocityLoss;
            distance = ((velocityLoss * time) / 2.0f) + (velocity * time);
        }
        return distance + this.offset;
    }
}
