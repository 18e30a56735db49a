/*
 * Runs one of two particle kinds chosen by type. Type 0 bursts from the centre outward in a random
 * direction, at a random small scale with interpolated alpha and width limits. Type 1 stays
 * centred at full opacity and fixed width, turning once backwards per 20000-long life. Each
 * overridden hook switches on type, so any other type value leaves that hook's fields untouched.
 */
package launcher.pie.launcher.liveEffect.particle;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

public final class Flower3Particle extends Particle {

    protected Flower3Particle(float maxSpeed, int[] sizeRange, int[] angleRange, int[] alphaRange, int index, int[] textureHeight) {
        super(maxSpeed, sizeRange, angleRange, alphaRange, index, textureHeight, true);
    }

    @Override
    protected boolean needReset() {
        return currentActiveTime >= activeTime;
    }

    @Override
    protected void updateAlpha() {
        // Type 1 ignores progress and stays fully opaque.
        switch (type) {
            case 0:
                alpha = mAlphaInterpolator.getInterpolation(currentProgress);
                break;
            case 1:
                alpha = 1;
                break;
        }
    }

    @Override
    protected void resetStartEndXY() {
        switch (type) {
            case 0:
                startX = startY = 0;
                // The travel distance grows with the diagonal and with this particle's scale. With
                // xMax = yMax = 1 and startScale 0.4, it is 1.414 × 0.4 × 1.5 ≈ 0.85.
                float dis = (float) Math.hypot(xMax, yMax) * startScale * 1.5f;
                // The direction is a uniform angle converted to radians, 2π × r. Sine feeds x and
                // cosine feeds y, so 0 points along +y.
                float des = (float) ((360 * mRandom.nextFloat() * Math.PI) / 180);
                endX = startX + (float) (dis * Math.sin(des));
                endY = startY + (float) (dis * Math.cos(des));
                break;
            case 1:
                startX = endX = 0;
                startY = endY = 0;
                break;
        }
    }

    @Override
    protected void resetStartEndScale() {
        switch (type) {
            case 0:
                // Type 0 gets a constant scale in [0.2, 0.5).
                startScale = endScale = 0.2f + 0.3f * mRandom.nextFloat();
                break;
            case 1:
                startScale = endScale = 1;
                break;
        }
    }

    @Override
    protected void resetStartEndAngle() {
        switch (type) {
            case 0:
                startAngle = 0;
                // Type 0 spins up to two turns either way. Type 1 always makes exactly one turn in
                // the negative direction.
                endAngle = 2 * 360 * (2 * mRandom.nextFloat() - 1);
                break;
            case 1:
                startAngle = 0;
                endAngle = -360;
                break;
        }
    }

    @Override
    protected void resetFixedWidth() {
        switch (type) {
            case 1:
                // For example, a width of 1080 gives fixedWidth 360.
                fixedWidth = (int) (width / 3f);
                break;
        }
    }

    @Override
    protected void resetLimitWidth() {
        switch (type) {
            case 0:
                // For a width of 1080, type 0 is bounded between 90 and 180.
                minWidth = (int) (width / 12f);
                maxWidth = (int) (width / 6f);
                break;
        }
    }

    @Override
    protected boolean isLimitWidth() {
        return type == 0;
    }

    @Override
    protected boolean isFixedWidth() {
        return type == 1;
    }

    @Override
    protected void initInterpolator() {
        super.initInterpolator();
        // Replaces only the alpha interpolator and keeps the base ones for the other properties.
        mAlphaInterpolator = new TrapezoidInterpolator(0, 0.125f);
    }

    @Override
    protected void initMaxMinActiveTime() {
        switch (type) {
            case 0:
                minActiveTime = 1000 * 8;
                maxActiveTime = 1000 * 16;
                break;
            case 1:
                // Equal bounds give type 1 a fixed active time of 20000.
                minActiveTime = 1000 * 20;
                maxActiveTime = 1000 * 20;
                break;
        }
    }
}
