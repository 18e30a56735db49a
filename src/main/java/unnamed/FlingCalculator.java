/*
 * Estimates a fling's travel distance and its duration in milliseconds from its velocity. It uses
 * a log-time value and the product of initialVelocity and friction.
 */
package unnamed;

public final class FlingCalculator {
    public float initialVelocity;
    public float friction;

    public final FlingInfo computeFling(float fling) {
        double time = solveLogTime(fling);
        double k = DecelerationRate.VALUE;
        double scale = (double) (this.initialVelocity * this.friction);
        // With t the log value and k = DecelerationRate.VALUE, distance is the product times
        // e^(k·t/(k−1)) and duration is 1000 × e^(t/(k−1)).
        float distance = (float) (Math.exp((k / (k - 1.0d)) * time) * scale);
        long duration = (long) (Math.exp(time / (k - 1.0d)) * 1000.0d);
        return new FlingInfo(fling, distance, duration);
    }

    public final double solveLogTime(float velocity) {
        float[] positions = SplinePositions.POSITIONS;
        // A zero or negative product gives an infinite or NaN result.
        return Math.log(((double) (Math.abs(velocity) * 0.35F)) / ((double) (this.initialVelocity * this.friction)));
    }
}
