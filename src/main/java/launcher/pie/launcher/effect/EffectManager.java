/*
 * A lazily created single instance that maps integer effect ids to IEffect objects. Each effect is
 * built on its first request and cached, so later requests for that id return the same object. The
 * instance also holds a base camera distance that effects scale by density, plus a Camera, Matrix
 * and point array that getOffsetXForRotation reuses. Each call to getOffsetXForRotation overwrites
 * that shared scratch state.
 */
package launcher.pie.launcher.effect;

import android.graphics.Camera;
import android.graphics.Matrix;

import java.util.HashMap;

public final class EffectManager {
    /**
     * Set on the first getInstance call and returned from then on.
     */
    private static EffectManager mEffectManager;
    private final HashMap<Integer, IEffect> mEffectCache;
    /**
     * Base camera distance. FlipEffect multiplies it by density, and CubeEffect multiplies it by
     * density and by 3.
     */
    private final int mCameraDistance = 8000;
    private final Matrix mMatrix = new Matrix();
    private final Camera mCamera = new Camera();
    /**
     * Reused point buffer, so getOffsetXForRotation allocates nothing per call.
     */
    private final float[] mTempFloat2 = new float[2];

    private EffectManager() {
        this.mEffectCache = new HashMap<Integer, IEffect>(1);
    }

    public static EffectManager getInstance() {
        if (mEffectManager == null) {
            mEffectManager = new EffectManager();
        }
        return mEffectManager;
    }

    public final int getCameraDistance() {
        return mCameraDistance;
    }

    /**
     * Returns the cached effect for the id, or builds, caches and returns a new one. Ids outside
     * 0–17 yield null and nothing is cached for them.
     */
    public final IEffect getEffect(int effectId) {
        HashMap<Integer, IEffect> effectCache = this.mEffectCache;
        IEffect cachedEffect;
        if (effectCache != null) {
            cachedEffect = effectCache.get(effectId);
        } else {
            cachedEffect = null;
        }
        if (cachedEffect != null) {
            return cachedEffect;
        }
        IEffect effect = null;
        // Example: ids 9 and 10 give cube-in and cube-out. Id 0 builds FlipEffect mode 1, whose
        // screenScrolled changes no page.
        switch (effectId) {
            default:
                break;
            case 0:
                effect = new FlipEffect(1);
                break;
            case 1:
                effect = new FlipEffect(3);
                break;
            case 2:
                effect = new WaveEffect(3);
                break;
            case 3:
                effect = new ZoomEffect(true, 0);
                break;
            case 4:
                effect = new ZoomEffect(false, 0);
                break;
            case 5:
                effect = new ZoomEffect(true, 2);
                break;
            case 6:
                effect = new ZoomEffect(false, 2);
                break;
            case 7:
                effect = new ZoomEffect(true, 1);
                break;
            case 8:
                effect = new ZoomEffect(false, 1);
                break;
            case 9:
                effect = new CubeEffect(true);
                break;
            case 10:
                effect = new CubeEffect(false);
                break;
            case 11:
                effect = new FlipEffect(2);
                break;
            case 12:
                effect = new FlipEffect(0);
                break;
            case 13:
                effect = new StackEffect();
                break;
            case 14:
                effect = new WaveEffect(1);
                break;
            case 15:
                effect = new WaveEffect(0);
                break;
            case 16:
                effect = new WaveEffect(2);
                break;
            case 17:
                effect = new TouchWizEffect();
                break;
        }
        if (effect != null && effectCache != null) {
            effectCache.put(effectId, effect);
        }
        return effect;
    }

    /**
     * Returns how far the corner point (width, height) moves inward when a page of this size is
     * turned about the Y axis through its centre. The result carries the sign of degrees, and the
     * camera always turns by |degrees|.
     */
    public final float getOffsetXForRotation(float degrees, int width, int height) {
        Matrix matrix = mMatrix;
        matrix.reset();
        Camera camera = mCamera;
        // Save and restore keep the rotation from building up on the shared camera across calls.
        camera.save();
        camera.rotateY(Math.abs(degrees));
        camera.getMatrix(matrix);
        camera.restore();
        // Translating before and after the camera matrix moves the centre of rotation to the
        // middle of the page.
        matrix.preTranslate(-width * 0.5f, -height * 0.5f);
        matrix.postTranslate(width * 0.5f, height * 0.5f);
        float[] point = mTempFloat2;
        point[0] = width;
        point[1] = height;
        matrix.mapPoints(point);
        // The corner's new x is subtracted from width, then negated when degrees is zero or
        // negative.
        return (width - point[0]) * (degrees > 0.0f ? 1.0f : -1.0f);
    }
}
