package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One per-vertex attribute of a mesh (size floats a vertex), fed to the program's attribute of
 * that name on each draw. Writers and the GL thread share the mesh's lock.
 */
public final class VertexAttribute {
    public final String name;
    public final int size;
    public final ReentrantLock lock;
    public ShaderProgram2 program;
    public float[] data = new float[0];
    private FloatBuffer buffer;

    public VertexAttribute(String name, int size, ReentrantLock lock) {
        this.name = name;
        this.size = size;
        this.lock = lock;
    }

    /** Replaces the values (size floats a vertex). */
    public void set(float[] values) {
        lock.lock();
        try {
            data = values;
            buffer = null;
        } finally {
            lock.unlock();
        }
    }

    public void runOnDraw() {
        if (program == null || !program.isReady()) {
            return;
        }
        int location = GLES20.glGetAttribLocation(program.id, name);
        if (location < 0) {
            return;
        }
        lock.lock();
        try {
            if (buffer == null || buffer.capacity() != data.length) {
                buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            }
            buffer.clear();
            buffer.put(data).position(0);
            GLES20.glEnableVertexAttribArray(location);
            GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, buffer);
        } finally {
            lock.unlock();
        }
    }
}
