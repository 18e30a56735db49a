/*
 * Animates a leaf that wanders the screen, steering away from the edge of a range and from other
 * leaves. Each type starts at a fixed spot. Each updateXY step moves the leaf by speedX/speedY
 * along directionAngle and writes the candidate bounds into mRect, the rect obtained from the
 * CollisionHelper passed in. If the helper reports that rect outside its range or overlapping, the
 * step is retried in a random direction. resetStartEndXY also refreshes mRect, so the rect matches
 * the start point before the first move.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.graphics.RectF;

public final class Leaves4Particle extends Particle {
    private CollisionHelper collisionHelper;
    private RectF mRect;
    private RectF mRangeF;

    protected Leaves4Particle(float size, int[] origins, int[] myResIds, int[] textures, int seed, int[] config, CollisionHelper collisionHelper) {
        super(size, origins, myResIds, textures, seed, config, true);
        this.collisionHelper = collisionHelper;
        mRect = collisionHelper.newItem();
        mRangeF = new RectF();
        // The range spans -2*size to 2*size in x, with top 2 and bottom -2. This is the same
        // larger-y-in-top layout that setRectF produces.
        mRangeF.set(-size * 2, 2, size * 2, -2);
        collisionHelper.setRange(mRangeF);
    }

    /**
     * Fills outRect with the texture bounds around (x, y), each side pulled inward by a fifteenth
     * of the horizontal half-extent. With a 100-pixel texture, width 1000 and xMax 1, the
     * half-extent is 0.1, so left is x - 0.0933.
     */
    private void setRectF(RectF outRect, float x, float y) {
        outRect.set(x - getTextureWidth() * 1f / width * xMax + getTextureWidth() * 1f / width * xMax / 15,
                y + getTextureHeight() * 1f / height * yMax - getTextureWidth() * 1f / width * xMax / 15,
                x + getTextureWidth() * 1f / width * xMax - getTextureWidth() * 1f / width * xMax / 15,
                y - getTextureHeight() * 1f / height * yMax + getTextureWidth() * 1f / width * xMax / 15);
    }

    @Override
    protected final boolean isFixedWidth() {
        return true;
    }

    @Override
    protected final boolean needReset() {
        return false;
    }

    @Override
    protected final void initMaxMinActiveTime() {
        minActiveTime = 5000;
        maxActiveTime = 13000;
    }

    @Override
    protected final void resetFixedWidth() {
        // Other types keep their previous fixedWidth. On a 1080 by 1920 screen, type 0 gets 270,
        // types 1 and 2 get 360, and type 3 gets 720.
        switch (type) {
            case 0:
                fixedWidth = (int) (Math.min(width, height) * 1f / 4);
                break;
            case 1:
            case 2:
                fixedWidth = (int) (Math.min(width, height) / 3.0f);
                break;
            case 3:
                fixedWidth = (int) (Math.min(width, height) * 2f / 3);
                break;
        }
    }

    @Override
    protected final void resetStartEndXY() {
        switch (type) {
            case 0:
                x = 0;
                y = 0f;
                break;
            case 1:
                x = -xMax;
                y = yMax - getTextureHeight() * 1f / height * yMax;
                break;
            case 2:
                x = xMax;
                y = yMax - getTextureHeight() * 1f / height * yMax;
                break;
            case 3:
                x = xMax - getTextureWidth() * 1f / width * xMax;
                y = -yMax + getTextureHeight() * 1f / height * yMax;
                break;
        }
        setRectF(mRect, x, y);
    }

    @Override
    protected final void resetSpeedX() {
        speedX = xMax / 400;
    }

    @Override
    protected final void resetSpeedY() {
        speedY = yMax / 400;
    }

    @Override
    protected final void resetSpeedAngle() {
        // The magnitude lies in [0.125, 0.25) per update, and a coin flip then picks the rotation
        // direction.
        speedAngle = mRandom.nextFloat() * 0.25f / 2 + 0.125f;
        speedAngle = mRandom.nextBoolean() ? speedAngle : -speedAngle;
    }

    @Override
    protected final void updateAlpha() {
        alpha = 1.0f;
    }

    @Override
    protected final void updateScale() {
        scale = 1.0f;
    }

    @Override
    protected final void updateAngle() {
        angle = angle + speedAngle;
        if (angle > 360) {
            angle = 0;
        }
    }

    @Override
    protected final void updateXY() {
        // A directionAngle of 0 subtracts the full speedY from y and leaves x unchanged; 90 adds
        // the full speedX to x.
        float newX = (float) (x + speedX * Math.sin(Math.toRadians(directionAngle)));
        float newY = (float) (y - speedY * Math.cos(Math.toRadians(directionAngle)));
        setRectF(mRect, newX, newY);
        float reserveSpeedX = speedX;
        float reserveSpeedY = speedY;
        // Caps the retries. Each failed check adds 10% speed and rolls a new direction, so after
        // 20 failures the last candidate is used unchecked, at about 6.7 times the original speed.
        int count = 20;
        // Retry with a random direction while the leaf leaves the range or hits another one
        do {
            boolean isCollision = false;
            boolean isCircleCollision = false;
            if ((isCollision = collisionHelper.isOutSide(mRect))) {
                speedX += speedX * 0.1f;
                speedY += speedY * 0.1f;
            }
            // The overlap test runs only for a rect that is already inside the range.
            if (!isCollision && (isCircleCollision = collisionHelper.isCollisionCircle(mRect))) {
                speedX += speedX * 0.1f;
                speedY += speedY * 0.1f;
            }
            if (isCollision || isCircleCollision) {
                directionAngle = mRandom.nextFloat() * 360;
                newX = (float) (x + speedX * Math.sin(Math.toRadians(directionAngle)));
                newY = (float) (y - speedY * Math.cos(Math.toRadians(directionAngle)));
                setRectF(mRect, newX, newY);
            } else {
                break;
            }
        } while (--count > 0);
        // Restore the speeds so the boosts last only for this step.
        speedX = reserveSpeedX;
        speedY = reserveSpeedY;

        x = newX;
        y = newY;
    }
}
