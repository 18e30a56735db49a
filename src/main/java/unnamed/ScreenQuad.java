package unnamed;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;

/**
 * The rectangle RippleWallpaper draws its passes with: four vertices (position, texCoord0,
 * texCoord1; corners (0,0), (0,1), (1,1), (1,0)) drawn as a triangle strip by shader under
 * projection ("u_projTrans"); texture unit n is "u_texture" + n.
 */
public final class ScreenQuad {
    private static final float[][] CORNERS = {{0f, 0f}, {0f, 1f}, {1f, 1f}, {1f, 0f}};

    public ShaderProgram shader;
    public Matrix4 projection;
    public Mesh mesh;
    public float[] vertices;

    /**
     * Texture coordinate set unit (0 or 1) takes the crop of a cover layout (Prefs whose context
     * holds u0, v0, u1, v1), or the whole texture for null.
     */
    public void setCoordinates(int unit, Prefs layout) {
        float[] crop = layout == null ? new float[]{0f, 0f, 1f, 1f} : (float[]) layout.context;
        for (int i = 0; i < CORNERS.length; i++) {
            vertices[i * 6 + 2 + unit * 2] = CORNERS[i][0] == 0f ? crop[0] : crop[2];
            vertices[i * 6 + 3 + unit * 2] = CORNERS[i][1] == 0f ? crop[1] : crop[3];
        }
    }

    public void bindTexture(int unit, Texture texture) {
        texture.bind(unit);
        shader.setUniformi("u_texture" + unit, unit);
    }

    /** Draws the rectangle at x, y of the given size with the current shader. */
    public void drawRect(float x, float y, float width, float height) {
        for (int i = 0; i < CORNERS.length; i++) {
            vertices[i * 6] = x + CORNERS[i][0] * width;
            vertices[i * 6 + 1] = y + CORNERS[i][1] * height;
        }
        mesh.setVertices(vertices);
        shader.setUniformMatrix("u_projTrans", projection);
        mesh.render(shader, GL20.GL_TRIANGLE_STRIP);
    }

    public void dispose() {
        mesh.dispose();
    }
}
