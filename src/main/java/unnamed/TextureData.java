package unnamed;

import android.graphics.Bitmap;

/**
 * A texture of the scene: the bitmap to upload, the GL texture it went to and the texture unit
 * (GL_TEXTURE0 + n) its sampler reads.
 */
public final class TextureData {
    public Bitmap bitmap;
    public int textureId;
    public int unit;
}
