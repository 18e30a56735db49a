package unnamed;

/** An animation over vector values that runs for a known time: a delay, then its motion (Compose's duration-based spec). */
public interface TimedVectorSpec {
    boolean isUnbounded();

    int delayMillis();

    int durationMillis();

    VectorValue valueAt(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    VectorValue velocityAt(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    VectorValue finalVelocity(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    long totalNanos(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);
}
