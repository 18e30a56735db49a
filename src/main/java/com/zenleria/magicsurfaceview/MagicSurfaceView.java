/*
 * GLSurfaceView that renders through a MagicRenderer on a translucent surface placed above its
 * window. start() sorts its arguments into window renderers and an ambient colour, builds a
 * SurfaceRenderer through MultiRoleHost and installs it as renderer.current, releasing the
 * previous one. release() marks the renderer released and frees its current scene. Showing the
 * view resumes rendering at once, while hiding pauses first and applies the visibility 50 ms later
 * through VisibilityRunnable.
 */
package com.zenleria.magicsurfaceview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.DebugLog;
import unnamed.MagicRenderer;
import unnamed.MultiRoleHost;
import unnamed.MutableFloatArray;
import unnamed.PendingEffect;
import unnamed.ShaderVariable;
import unnamed.SurfaceCallback;
import unnamed.SurfaceRenderer;
import unnamed.VisibilityRunnable;
import unnamed.WindowAnimSurfaceRenderer;

public class MagicSurfaceView extends GLSurfaceView {

    public final MagicRenderer renderer;
    public boolean running = false;

    public MagicSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new MagicRenderer();
        // The renderer's state flags start cleared; release() and start() change them later.
        renderer.ready = false;
        renderer.released = false;
        renderer.started = false;
        setEGLContextClientVersion(2);
        // RGBA with 8 bits each, a 24-bit depth buffer and no stencil; the alpha channel goes with
        // the TRANSLUCENT holder format.
        setEGLConfigChooser(8, 8, 8, 8, 24, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        SurfaceHolder surfaceHolder = getHolder();
        surfaceHolder.addCallback(new SurfaceCallback(this));
    }

    // Lets the delayed runnable reach GLSurfaceView's own setVisibility.
    public static void callSuperSetVisibility(MagicSurfaceView view, int visibility) {
        view.superSetVisibility(visibility);
    }

    public final void release() {
        MagicRenderer renderer = this.renderer;
        renderer.released = true;
        renderer.started = false;
        // The current scene is freed only if the renderer is ready; otherwise only the flags
        // change.
        if(renderer.ready) {
            if(renderer.current != null) {
                renderer.current.releaseAll();
                renderer.current = null;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        running = false;
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            super.setVisibility(View.VISIBLE);
            onResume();
        } else {
            onPause();
            // Rendering is paused at once, and the actual visibility change is applied 50 ms
            // later.
            postDelayed(new VisibilityRunnable(visibility, 1,this), 50);
        }
    }

    public final void start(Object... args) {
        ArrayList<WindowAnimSurfaceRenderer> windows = new ArrayList<>();
        ArrayList<PendingEffect> effects = new ArrayList<>();
        // 0xffffffff equals -1 as an int, so the ambient colour is left untouched unless another
        // Integer is passed; an explicit opaque white is also skipped.
        int colorAmbient = 0xffffffff;
        for (Object obj : args) {
            if (obj instanceof WindowAnimSurfaceRenderer) {
                windows.add((WindowAnimSurfaceRenderer) obj);
            } else if (obj instanceof Integer) {
                // If several Integers are passed, the last one wins.
                colorAmbient = (Integer) obj;
            } else {
                // Any other argument type logs an error and aborts before any renderer state
                // changes.
                DebugLog.logError();
                return;
            }
        }
        MultiRoleHost sb = new MultiRoleHost(this);
        SurfaceRenderer surfaceRenderer = (SurfaceRenderer) sb.target;
        if (windows.size() > 0) {
            int oldSize = windows.size();
            WindowAnimSurfaceRenderer[] windowArray = new WindowAnimSurfaceRenderer[oldSize];
            windows.toArray(windowArray);
            for (WindowAnimSurfaceRenderer windowAnimSurfaceRenderer : windowArray) {
                windowAnimSurfaceRenderer.surfaceInfo = surfaceRenderer;
                surfaceRenderer.surfaces.add(windowAnimSurfaceRenderer);
            }
        }
        if (effects.size() > 0) {
            PendingEffect[] effectArray = new PendingEffect[effects.size()];
            effects.toArray(effectArray);
            surfaceRenderer.pendingEffects.addAll(Arrays.asList(effectArray));
        }
        if (colorAmbient != -1) {
            ShaderVariable ambientVar = surfaceRenderer.ambientUniform;
            MutableFloatArray ambient = (MutableFloatArray) ambientVar.value;
            float[] array = ambient.values;
            // Converts ARGB to normalised RGBA; for example 0x80FF0000 gives r 1.0, g 0, b 0 and a
            // 128/255 ≈ 0.502.
            array[0] = ((colorAmbient >> 16) & 0xff) / 255f;
            array[1] = ((colorAmbient >> 8) & 0xff) / 255f;
            array[2] = (colorAmbient & 0xff) / 255f;
            array[3] = ((colorAmbient >> 24) & 0xff) / 255f;
            // The update count is bumped and the variable is marked dirty so the new colour is
            // picked up.
            ambient.mUpdateCount.addAndGet(1);
            ambientVar.markDirty();
        }
        SurfaceRenderer target = sb.buildShaderProgram();
        running = true;
        MagicRenderer magicRenderer = this.renderer;
        SurfaceRenderer previous = magicRenderer.current;
        if (previous != null) {
            // The previous scene is released before it is replaced.
            previous.releaseAll();
        }
        magicRenderer.current = target;
        // setVisibility(VISIBLE) already calls onResume, so onResume is called directly only when
        // the view is visible already.
        if (this.getVisibility() != View.VISIBLE) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.onResume();
        }
    }

    private void superSetVisibility(int visibility) {
        super.setVisibility(visibility);
    }

}
