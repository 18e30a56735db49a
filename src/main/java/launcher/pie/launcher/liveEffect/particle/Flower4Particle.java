/*
 * Places static decorations at fixed offsets from two opposite corners. Types 0 and 1 sit near
 * (xMax, yMax) and (-xMax, -yMax) without rotating. Types 2–4 and 5–6 sit near those same corners
 * and rotate slowly. needReset is always false, and the position is computed from the texture and
 * view size on each update.
 */
package launcher.pie.launcher.liveEffect.particle;

public final class Flower4Particle extends Particle {

    protected Flower4Particle(float maxSpeed, int[] sizeRange, int[] angleRange, int[] alphaRange, int index, int[] textureHeight) {
        super(maxSpeed, sizeRange, angleRange, alphaRange, index, textureHeight, true);
    }

    @Override
    protected boolean needReset() {
        return false;
    }

    @Override
    protected void resetSpeedAngle() {
        // Each particle turns 0.5 degrees per updateAngle call, in a direction chosen at random.
        speedAngle = mRandom.nextBoolean() ? 0.5f : -0.5f;
    }

    @Override
    protected boolean isFixedWidth() {
        return true;
    }

    @Override
    protected void resetFixedWidth() {
        switch (type) {
            case 0:
                // Sizes are taken from the shorter side. On a 1080 × 1920 view, type 0 gets 540
                // and types 2 and 5 get 135.
                fixedWidth = (int) (Math.min(width, height) / 2f);
                break;
            case 1:
                fixedWidth = (int) (Math.min(width, height) / 2.3f);
                break;
            case 2:
            case 5:
                fixedWidth = (int) (Math.min(width, height) / 8f);
                break;
            case 3:
            case 6:
                fixedWidth = (int) (Math.min(width, height) / 6.5f);
                break;
            case 4:
                fixedWidth = (int) (Math.min(width, height) / 8.5f);
                break;
        }
    }

    @Override
    protected void updateScale() {
        scale = 1;
    }

    @Override
    protected void updateAngle() {
        switch (type) {
            case 0:
            case 1:
                angle = 0;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                angle += speedAngle;
                // Wraps to 0 once the accumulated angle passes 360 either way. At 0.5 per call,
                // that is after 721 calls.
                if (Math.abs(angle) > 360) {
                    angle = 0;
                }
                break;
        }
    }

    @Override
    protected void updateXY() {
        switch (type) {
            case 0:
                // Shifts inward from the corner in proportion to the texture size. With xMax = 1,
                // texture width 540 and width 1080, x = 1 − 0.875 × 0.5 = 0.5625.
                x = xMax - xMax * 7f / 8f * getTextureWidth() * 1f / width;
                y = yMax - yMax * getTextureHeight() * 1f / height;
                break;
            case 1:
                x = -xMax + xMax * 7f / 8f * getTextureWidth() * 1f / width;
                y = -yMax + yMax * getTextureHeight() * 1f / height;
                break;
            case 2:
                x = xMax - xMax * getTextureWidth() * 1.5f / width;
                y = yMax - yMax * getTextureHeight() * 3f / height;
                break;
            case 3:
                x = xMax - xMax * getTextureWidth() * 1.2f / width;
                y = yMax - yMax * getTextureHeight() * 4f / height;
                break;
            case 4:
                x = xMax - xMax * getTextureWidth() * 3.5f / width;
                y = yMax - yMax * getTextureHeight() * 1.5f / height;
                break;
            case 5:
                x = -xMax + xMax * getTextureWidth() * 0.8f / width;
                y = -yMax + yMax * getTextureHeight() * 3f / height;
                break;
            case 6:
                x = -xMax + xMax * getTextureWidth() * 1f / width;
                y = -yMax + yMax * getTextureHeight() * 1.2f / height;
                break;
        }
    }
}
