package launcher.pie.launcher.liveEffect.particle;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.liveEffect.TrapezoidInterpolator;

/**
 * Dandelion: type 1 is the plant, standing still in the lower left corner; type 0 is a seed that
 * leaves the plant's head and drifts up and right until it has left the screen.
 */
public final class DandelionParticle extends Particle {

    public DandelionParticle(int[] texHandle, int[] texWidth, int[] texHeight, int type, int[] textureIndexs) {
        super(texHandle, texWidth, texHeight, type, textureIndexs, true);
    }

    @Override
    protected boolean needReset() {
        // the plant stays; a seed starts again once it has drifted its whole way
        return type == 0 && currentActiveTime >= activeTime;
    }

    @Override
    protected void initInterpolator() {
        mXInterpolator = new LinearInterpolator();
        mYInterpolator = new DecelerateInterpolator();
        mScaleInterpolator = mXInterpolator;
        mAngleInterpolator = mXInterpolator;
        mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 1.0f);
    }

    @Override
    protected void initMaxMinActiveTime() {
        minActiveTime = 8000;
        maxActiveTime = 14000;
    }

    @Override
    protected boolean isFixedWidth() {
        return true;
    }

    @Override
    protected void resetFixedWidth() {
        fixedWidth = (int) (Math.min(width, height) / (type == 1 ? 2.0f : 12.0f));
    }

    @Override
    protected void resetStartEndXY() {
        float plantWidth = Math.min(width, height) / 2.0f / width * xMax;
        if (type == 1) {
            startX = endX = -xMax + plantWidth;
            startY = endY = -yMax + getTextureHeight() * 1.0f / height * yMax;
        } else {
            // from around the plant's head to past the right or the top edge
            startX = -xMax + plantWidth * (0.5f + mRandom.nextFloat());
            startY = -yMax / 3 + mRandom.nextFloat() * yMax / 3;
            if (mRandom.nextBoolean()) {
                endX = 1.2f * xMax;
                endY = mRandom.nextFloat() * yMax;
            } else {
                endX = mRandom.nextFloat() * xMax;
                endY = 1.2f * yMax;
            }
        }
    }

    @Override
    protected void resetStartEndAngle() {
        startAngle = 0;
        endAngle = type == 1 ? 0 : (mRandom.nextFloat() * 2 - 1) * 360;
    }

    @Override
    protected void resetStartEndScale() {
        startScale = endScale = 1.0f;
    }

    @Override
    protected void updateAlpha() {
        alpha = type == 1 ? 1.0f : mAlphaInterpolator.getInterpolation(currentProgress);
    }
}
