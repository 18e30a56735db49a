package unnamed;

import android.content.Context;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * The snow effect of the 3D wallpaper: its flakes, drawn as textured points (x, y, z, size,
 * alpha per flake) with its own program and matrices.
 */
public final class SnowSystem {
    public float[] projectionMatrix;
    public float[] viewMatrix;
    public float[] mvpMatrix;
    public int flakeCount;
    public boolean ready;
    public ArrayList<Snowflake> flakes;
    public Context context;
    public int program;
    public int mvpMatrixHandle;
    public int positionHandle;
    public int scaleHandle;
    public int alphaHandle;
    public int textureId;
    public float[] vertexData;
    public FloatBuffer vertexBuffer;

    /** Lets count flakes fall from now on. */
    public void start(int count) {
        flakes.clear();
        for (int i = 0; i < count; i++) {
            flakes.add(new Snowflake());
        }
        flakeCount = count;
        vertexData = new float[count * 5];
        vertexBuffer = ShaderHelper.toFloatBuffer(vertexData);
        ready = true;
    }
}
