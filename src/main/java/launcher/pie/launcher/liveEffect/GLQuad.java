package launcher.pie.launcher.liveEffect;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import unnamed.ShaderHelper;

/** The full-surface quad the GL live effects draw through (x, y, s, t per corner). */
public final class GLQuad {
    private static final float[] CORNERS = {-1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0};
    private final FloatBuffer corners = ShaderHelper.toFloatBuffer(CORNERS);

    /** Points the program's aPosition and aTexCoord at the corners. */
    public void bind(int program) {
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        corners.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, corners);
        GLES20.glEnableVertexAttribArray(position);
        corners.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, corners);
        GLES20.glEnableVertexAttribArray(texCoord);
    }
}
