/*
 * Creates EGL window surfaces for GLSurfaceView, retrying until EGL returns one. Destroying a
 * surface just passes the call to EGL.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class RetryingSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory {
    @Override
    public final EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object surface) {
        EGLSurface result = null;
        // Retries every 10 ms while EGL returns no surface. On an exception or interrupt
        // this returns null, which GLSurfaceView treats as a failed surface creation.
        while (result == null) {
            try {
                try {
                    // Passes no attribute list, so EGL uses its defaults for the window surface.
                    result = egl.eglCreateWindowSurface(display, config, surface, null);
                } catch (Throwable t) {
                    if (result != null) {
                        continue;
                    }
                    return null;
                }
                if (result != null) continue;
                // The 10 ms pause keeps the loop from spinning while EGL returns no surface.
                Thread.sleep(10L);
            } catch (InterruptedException innerEx) {
                // Sets the interrupt flag again so code further up the thread can still see the
                // interrupt.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return result;
    }

    @Override
    public final void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
