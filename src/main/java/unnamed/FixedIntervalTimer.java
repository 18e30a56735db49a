/*
 * Acts as a bounded, zero-duration timing spec whose total time equals its delay and whose
 * velocity is always the initial velocity passed in.
 */
package unnamed;

// Holds the initial value until the delay (in milliseconds) has passed, then jumps to the target.
public final class FixedIntervalTimer implements TimedVectorSpec {

    public final int delay;

    public FixedIntervalTimer(int delay) {
        this.delay = delay;
    }

    @Override
    public boolean isUnbounded() {
        return false;
    }

    @Override
    public VectorValue velocityAt(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return initialVelocity;
    }

    @Override
    public int delayMillis() {
        return this.delay;
    }

    @Override
    public int durationMillis() {
        return 0;
    }

    @Override
    public VectorValue valueAt(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        // The delay is converted to nanoseconds to match playTimeNanos, e.g. delay 300 gives
        // 300000000 ns; at exactly that time the target is already returned.
        if (playTimeNanos < this.delay * 1000000L) {
            return initialValue;
        }
        return targetValue;
    }

    @Override
    public VectorValue finalVelocity(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return initialVelocity;
    }

    @Override
    public long totalNanos(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        // Uses delayMillis() rather than the field, so the total is delay times 1000000 ns, the
        // same point at which valueAt switches to the target.
        return delayMillis() * 1000000L;
    }
}
