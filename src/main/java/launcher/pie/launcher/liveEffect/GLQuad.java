package launcher.pie.launcher.liveEffect;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The full-surface quad the GL live effects draw through (x, y, s, t per corner), and the program
 * of their two shaders.
 */
public final class GLQuad {
    private static final float[] CORNERS = {-1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0};
    private final FloatBuffer corners = ByteBuffer.allocateDirect(CORNERS.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer().put(CORNERS);

    /** Links a new program of the two shaders. */
    public static int createProgram(String vertexShader, String fragmentShader) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexShader));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        GLES20.glLinkProgram(program);
        return program;
    }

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

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
