/*
 * Moves four leaves (types 0 to 3) around the screen border on a one-hour lap, each type starting
 * at its own offset along the perimeter. needReset does the path work: it turns the time since
 * startTime2 into a distance along the border, stores the resulting point in locationX and
 * locationY, and then answers from the active time alone. updateXY, isFlipX, isFlipY and
 * isFixedWidth all read that point, so they use the position from the latest needReset call.
 * updateXY then picks the texture, size, rotation pivot and inward offset for the edge the leaf is
 * on.
 */
package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.PolylineInterpolator;

public final class Leaves8Particle extends Particle {
    /**
     * A value of 0 means the lap clock has not started; needReset sets it on first use.
     * maxActiveTime2 is one lap, 3,600,000 ms.
     */
    private long startTime2 = 0;
    private long maxActiveTime2 = 3600 * 1000;
    private float progress;
    /**
     * Point on the border computed by needReset. An exact ±xMax or ±yMax marks which edge the leaf
     * is on.
     */
    private float locationX;
    private float locationY;

    protected Leaves8Particle(float size, int[] origins, int[] myResIds, int[] textures, int seed, int[] config) {
        super(size, origins, myResIds, textures, seed, config, false);
    }

    @Override
    protected final boolean isCustomAxisOfRotation() {
        switch (type) {
            case 0:
            case 1:
                return true;
            default:
                return super.isCustomAxisOfRotation();
        }
    }

    @Override
    protected final boolean isFlipX() {
        return locationX == -xMax;
    }

    @Override
    protected final boolean isFlipY() {
        return locationY == yMax;
    }

    @Override
    protected final boolean isFixedWidth() {
        // Fixed width applies only away from the sides. The side branches in needReset assign
        // exactly ±xMax, so these equality tests match there.
        return locationX != xMax && locationX != -xMax;
    }

    @Override
    protected final boolean isFixedHeight() {
        return true;
    }

    @Override
    protected final void initMaxMinActiveTime() {
        minActiveTime = 8000;
        maxActiveTime = 8000;
    }

    @Override
    protected final boolean needReset() {
        if (startTime2 == 0) {
            startTime2 = System.currentTimeMillis();
        }

        // After a full hour the clock restarts on the next call, and this call uses progress 0.
        progress = (float) (System.currentTimeMillis() - startTime2) / maxActiveTime2;
        if (progress > 1) {
            startTime2 = 0;
            progress = 0;
        }

        // start places type 1 on the right edge, yMax/4 below the top-right corner. Type 0 sits
        // xMax/1.5 further along, type 2 half the perimeter after type 1, and type 3 xMax/1.5
        // beyond type 2.
        float start = xMax + yMax / 4;
        // The perimeter is 4*(xMax + yMax), so one hour of progress covers one full lap.
        float l = (progress * 4) * (xMax + yMax);

        switch (type) {
            case 0:
                l += start;
                l += xMax / 1.5f;
                break;
            case 1:
                l += start;
                break;
            case 2:
                l = l + start + yMax * 2;
                l += xMax * 2;
                break;
            case 3:
                l = l + start + yMax * 2;
                l += xMax * 2;
                l += xMax / 1.5f;
                break;
        }
        // The largest possible l is a full lap plus type 3's offset, 7.67*xMax + 6.25*yMax. That
        // is below two perimeters, so one subtraction brings it back into range.
        if (l > (xMax + yMax) * 4) {
            l -= (xMax + yMax) * 4;
        }

        // Walk the screen border clockwise, starting at the top center
        if (l <= xMax) {
            locationX = l;
            locationY = yMax;
        } else if (l <= xMax + yMax) {
            locationX = xMax;
            locationY = xMax + yMax - l;
        } else if (l <= xMax + yMax * 2) {
            locationX = xMax;
            locationY = -(yMax - (xMax + yMax * 2 - l));
        } else if (l <= xMax * 2 + yMax * 2) {
            locationX = (xMax * 2 + yMax * 2 - l);
            locationY = -yMax;
        } else if (l <= xMax * 3 + yMax * 2) {
            locationX = -(xMax - (xMax * 3 + yMax * 2 - l));
            locationY = -yMax;
        } else if (l <= xMax * 3 + yMax * 3) {
            locationX = -xMax;
            locationY = -(xMax * 3 + yMax * 3 - l);
        } else if (l <= xMax * 3 + yMax * 4) {
            locationX = -xMax;
            locationY = l - (xMax * 3 + yMax * 3);
        } else if (l <= xMax * 4 + yMax * 4) {
            locationX = -(xMax * 4 + yMax * 4 - l);
            locationY = yMax;
        }

        // The reset depends only on the 8000 ms active time; the border lap keeps its own clock.
        return currentActiveTime >= activeTime;
    }

    @Override
    protected final void updateScale() {
        scale = 1.0f;
    }

    @Override
    protected final void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        // LinearInterpolator keeps no state, so one instance serves x, y, scale and alpha.
        mYInterpolator = mXInterpolator;
        mScaleInterpolator = mXInterpolator;
        mAlphaInterpolator = mXInterpolator;
        mAngleInterpolator = new PolylineInterpolator(-1, 1, -1, -1, -1);
    }

    @Override
    protected final void updateAngle() {
        switch (type) {
            case 0:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * -20;
                break;
            case 1:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * 25;
                break;
            case 2:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * 10;
                break;
            case 3:
                angle = mAngleInterpolator.getInterpolation(currentProgress) * -10;
                break;
        }
    }

    @Override
    protected final void updateXY() {
        // Top and bottom edges use texture 0 and the sides use texture 1. At a corner, where both
        // tests match, the top/bottom texture wins.
        if (locationY == yMax || locationY == -yMax) {
            textureIndex = 0;
        } else if (locationX == xMax || locationX == -xMax) {
            textureIndex = 1;
        }

        // Size is set on every update from the shorter screen side. For a 1080 by 1920 screen,
        // type 0 gets 576, type 1 gets 720, type 2 gets 360 and type 3 gets 720.
        switch (type) {
            case 0:
                fixedHeight = (int) (Math.min(width, height) * 1.6f / 3);
                fixedWidth = (int) (Math.min(width, height) * 1.6f / 3);
                break;
            case 1:
                fixedHeight = (int) (Math.min(width, height) * 2f / 3);
                fixedWidth = (int) (Math.min(width, height) * 2f / 3);
                break;
            case 2:
                fixedHeight = (int) (Math.min(width, height) * 0.33333334f);
                fixedWidth = (int) (Math.min(width, height) * 0.33333334f);
                break;
            case 3:
                fixedHeight = (int) (Math.min(width, height) * 0.6666667f);
                fixedWidth = (int) (Math.min(width, height) * 0.6666667f);
                break;
        }

        // For types 0 and 1, the pivot moves toward the edge the leaf is on: by texW/width*xMax on
        // a side, or by texH/height*yMax on top or bottom.
        if (type == 0 || type == 1) {
            if (locationX == xMax) {
                customAxisStartX = getTextureWidth() * 1f / width * xMax;
                customAxisEndX = getTextureWidth() * 1f / width * xMax;
                customAxisStartY = 0;
                customAxisEndY = 0;
            } else if (locationX == -xMax) {
                customAxisStartX = -getTextureWidth() * 1f / width * xMax;
                customAxisEndX = -getTextureWidth() * 1f / width * xMax;
                customAxisStartY = 0;
                customAxisEndY = 0;
            } else if (locationY == yMax) {
                customAxisStartX = 0;
                customAxisEndX = 0;
                customAxisStartY = getTextureHeight() * 1f / height * yMax;
                customAxisEndY = getTextureHeight() * 1f / height * yMax;
            } else if (locationY == -yMax) {
                customAxisStartX = 0;
                customAxisEndX = 0;
                customAxisStartY = -getTextureHeight() * 1f / height * yMax;
                customAxisEndY = -getTextureHeight() * 1f / height * yMax;
            }

            customAxisStartZ = 0;
            customAxisEndZ = 1f;
        }

        x = locationX;
        y = locationY;
        // On a side, the drawn x is pulled inward by texW/width*xMax/2. With a 200-pixel texture,
        // width 1000 and xMax 1, that is 0.1.
        if (locationX == xMax) {
            x = locationX - getTextureWidth() * 1f / width * xMax / 2;
        } else if (locationX == -xMax) {
            x = locationX + getTextureWidth() * 1f / width * xMax / 2;
        }

        // On the top or bottom edge, y moves inward by texH/height*yMax/3.
        if (locationY == yMax) {
            y = locationY - getTextureHeight() * 1f / height * yMax / 3;
        } else if (locationY == -yMax) {
            y = locationY + getTextureHeight() * 1f / height * yMax / 3;
        }
    }
}
