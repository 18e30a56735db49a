package unnamed;

import android.opengl.GLES20;

/**
 * A named uniform of a shader program and its value, uploaded on the GL thread: a float[16] as a
 * matrix, a MutableFloatArray as a vec2..vec4, a Float, a Boolean, or a TextureData bound to its
 * texture unit. markDirty defers the upload to the next runOnDraw; setValue uploads at once when
 * the program is ready.
 */
public class ShaderVariable extends GlFilterGroup {
    public String name;
    public Object value;
    public ShaderProgram2 program;
    private boolean dirty;

    public ShaderVariable() {
    }

    public ShaderVariable(String name) {
        this.name = name;
    }

    public void markDirty() {
        dirty = true;
    }

    public void setValue(Object value) {
        this.value = value;
        if (program != null && program.isReady()) {
            update();
        } else {
            dirty = true;
        }
    }

    @Override
    public void runOnDraw() {
        super.runOnDraw();
        if (dirty && program != null && program.isReady()) {
            update();
        }
    }

    /** Uploads the value to the program now; call on the GL thread. */
    public void update() {
        dirty = false;
        if (program == null || !program.isReady() || value == null) {
            return;
        }
        int location = GLES20.glGetUniformLocation(program.id, name);
        if (location < 0) {
            return;
        }
        if (value instanceof float[]) {
            GLES20.glUniformMatrix4fv(location, 1, false, (float[]) value, 0);
        } else if (value instanceof MutableFloatArray) {
            float[] v = ((MutableFloatArray) value).values;
            switch (v.length) {
                case 1: GLES20.glUniform1fv(location, 1, v, 0); break;
                case 2: GLES20.glUniform2fv(location, 1, v, 0); break;
                case 3: GLES20.glUniform3fv(location, 1, v, 0); break;
                default: GLES20.glUniform4fv(location, 1, v, 0); break;
            }
        } else if (value instanceof Float) {
            GLES20.glUniform1f(location, (Float) value);
        } else if (value instanceof Boolean) {
            GLES20.glUniform1i(location, (Boolean) value ? 1 : 0);
        } else if (value instanceof TextureData) {
            TextureData texture = (TextureData) value;
            GLES20.glActiveTexture(texture.unit);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.textureId);
            GLES20.glUniform1i(location, texture.unit - GLES20.GL_TEXTURE0);
        }
    }
}
