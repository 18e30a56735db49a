package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** OpenGL ES 2 program building and native float buffers for the wallpaper renderers. */
public final class ShaderHelper {
    private ShaderHelper() {
    }

    /** Compiles both shaders and links them; 0 when a step fails. No caller names attributes to bind. */
    public static int createProgram(String vertexSource, String fragmentSource, String[] attributes) {
        int vertexShader = NetworkUtils.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = NetworkUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertexShader == 0 || fragmentShader == 0) {
            return 0;
        }
        return NetworkUtils.linkProgram(vertexShader, fragmentShader);
    }

    /** A direct, native-order buffer holding the values, positioned at 0. */
    public static FloatBuffer toFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}
