package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A flat grid mesh of a window surface in the z=0 plane, centred on the origin: positions,
 * normals (facing the camera), colours (white) and texture coordinates (v grows downward), drawn
 * as one triangle strip (indices, with degenerate joins between rows). offset is where the
 * surface sits in the scene.
 */
public final class Mesh2 {
    public ReentrantLock lock;
    public VertexAttribute positions;
    public VertexAttribute normals;
    public VertexAttribute colors;
    public VertexAttribute texCoords;
    public MutableFloatArray offset;
    public short[] indices = new short[0];
    public ShortBuffer indexOffset;
    public int columns;
    public int rows;
    public float width;
    public float height;

    /** Builds a columns by rows grid of width by height. */
    public void buildGrid(float width, float height, int columns, int rows) {
        this.width = width;
        this.height = height;
        this.columns = columns;
        this.rows = rows;
        int vertices = (columns + 1) * (rows + 1);
        float[] pos = new float[vertices * 3];
        float[] nor = new float[vertices * 3];
        float[] col = new float[vertices * 4];
        float[] tex = new float[vertices * 2];
        for (int r = 0; r <= rows; r++) {
            for (int c = 0; c <= columns; c++) {
                int i = r * (columns + 1) + c;
                float u = (float) c / columns;
                float v = (float) r / rows;
                pos[i * 3] = -width / 2f + width * u;
                pos[i * 3 + 1] = height / 2f - height * v;
                nor[i * 3 + 2] = 1f;
                col[i * 4] = col[i * 4 + 1] = col[i * 4 + 2] = col[i * 4 + 3] = 1f;
                tex[i * 2] = u;
                tex[i * 2 + 1] = v;
            }
        }
        positions.set(pos);
        normals.set(nor);
        colors.set(col);
        texCoords.set(tex);
        short[] strip = new short[rows * (columns + 1) * 2 + Math.max(0, rows - 1) * 2];
        int k = 0;
        for (int r = 0; r < rows; r++) {
            if (r > 0) {
                strip[k++] = (short) (r * (columns + 1) + columns);
                strip[k++] = (short) (r * (columns + 1));
            }
            for (int c = 0; c <= columns; c++) {
                strip[k++] = (short) (r * (columns + 1) + c);
                strip[k++] = (short) ((r + 1) * (columns + 1) + c);
            }
        }
        indices = strip;
        indexOffset = ByteBuffer.allocateDirect(strip.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexOffset.put(strip).position(0);
    }

    /** Feeds the vertex attributes to the program; call on the GL thread before drawing. */
    public void runOnDraw() {
        positions.runOnDraw();
        normals.runOnDraw();
        colors.runOnDraw();
        texCoords.runOnDraw();
    }
}
