package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Bitmap;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * One image layer of the 3D wallpaper: its texture (and optional mask texture, whose white parts
 * move by maskOffset), a quad a little larger than the screen so it can shift with the tilt, and
 * its parallax, angle and breathing-scale settings. Made on the GL thread: the textures upload at
 * once.
 */
public final class Layer {
    /** The programs for plain and for masked layers, built when the surface is created. */
    public static int basicProgram;
    public static int maskProgram;

    public String name;
    public int[] textureIds;
    public int[] maskTextureIds;
    public boolean loaded;
    public boolean hasMask;
    /** Width over height of the image. */
    public final float imageAspect;
    /** How much larger than the screen the quad is (0.1 = 10 %), the room the tilt shifts it in. */
    public final float overscale = 0.1f;
    public float parallaxX;
    public float parallaxY;
    public float angleX;
    public float angleY;
    public float pixelX;
    public float pixelY;
    public final float[] maskOffset = new float[2];
    public float scaleFrom = 1.0f;
    public float scaleTo = 1.0f;
    public long scaleStartTime;
    public float scaleProgress;
    public boolean scaleReversed;
    public final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    /** The quad as a triangle strip (x, y, z per corner) and its texture coordinates. */
    public final float[] vertices;
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer texCoordBuffer;
    /** The same quad as indexed triangles, for the masked program. */
    public final FloatBuffer meshVertexBuffer;
    public final FloatBuffer meshTexCoordBuffer;
    public final short[] indices = {0, 1, 2, 2, 1, 3};
    public final ShortBuffer indexBuffer;

    public Layer(Bitmap bitmap) {
        imageAspect = bitmap.getHeight() == 0 ? 1f : (float) bitmap.getWidth() / bitmap.getHeight();
        float halfWidth = (overscale + 1.0f) * imageAspect;
        float halfHeight = overscale + 1.0f;
        vertices = new float[]{
                -halfWidth, -halfHeight, 0f,
                halfWidth, -halfHeight, 0f,
                -halfWidth, halfHeight, 0f,
                halfWidth, halfHeight, 0f};
        float[] texCoords = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
        vertexBuffer = ShaderHelper.toFloatBuffer(vertices);
        texCoordBuffer = ShaderHelper.toFloatBuffer(texCoords);
        meshVertexBuffer = ShaderHelper.toFloatBuffer(vertices);
        meshTexCoordBuffer = ShaderHelper.toFloatBuffer(texCoords);
        indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(indices).position(0);
        textureIds = new int[]{NetworkUtils.uploadTexture(bitmap)};
        loaded = textureIds[0] != 0;
    }

    /** Gives the layer a mask: its white parts follow the tilt by maskOffset. */
    public void setMask(Bitmap mask) {
        if (mask == null) {
            throw new IllegalArgumentException("no mask bitmap");
        }
        maskTextureIds = new int[]{NetworkUtils.uploadTexture(mask)};
        hasMask = maskTextureIds[0] != 0;
    }
}
