package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL renderer of a MagicSurfaceView: each frame runs the current scene's queued work and,
 * once its program is built, draws its surfaces on a clear (transparent) background.
 */
public final class MagicRenderer implements GLSurfaceView.Renderer {
    public boolean ready;
    public boolean released;
    public boolean started;
    public SurfaceRenderer current;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        ready = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        SurfaceRenderer scene = current;
        if (scene == null) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            return;
        }
        started = true;
        scene.runOnDraw();
        if (scene.initialized) {
            scene.drawFrame();
        } else {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        }
    }
}
