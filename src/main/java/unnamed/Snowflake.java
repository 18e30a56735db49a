package unnamed;

import java.util.Random;

/** One flake of the snow effect: place, drift, fall speed, spin, size and alpha. */
public final class Snowflake {
    private static final Random RANDOM = new Random();
    public float x;
    public float y;
    public float driftX;
    public float fallSpeed;
    public float angle;
    public float angleStep;
    public float direction;
    public float scale;
    public float alpha;

    public Snowflake() {
        reset();
        y = RANDOM.nextFloat() * 2f - 1f;
    }

    /** A new flake across the top band: new x, drift, speed, spin, size and alpha (y is kept). */
    public void reset() {
        x = RANDOM.nextFloat() * 2f - 1f;
        driftX = (RANDOM.nextFloat() - 0.5f) * 0.002f;
        fallSpeed = 0.002f + RANDOM.nextFloat() * 0.004f;
        angle = (float) (RANDOM.nextFloat() * 2 * Math.PI - Math.PI);
        angleStep = 0.01f + RANDOM.nextFloat() * 0.03f;
        direction = RANDOM.nextBoolean() ? 1f : -1f;
        scale = 8f + RANDOM.nextFloat() * 24f;
        alpha = 0.4f + RANDOM.nextFloat() * 0.6f;
    }
}
