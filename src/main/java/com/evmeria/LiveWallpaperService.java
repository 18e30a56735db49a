/*
 * Runs a wallpaper engine that renders through WallpaperRenderer on a GLSurfaceView whose holder
 * is the engine's surface. The engine passes its surface callbacks on to that view. It pauses the
 * GL thread, frame task and accelerometer while hidden and resumes them when shown. Frames draw
 * only on request, and both the "setWallpaper" broadcast and tilt readings go to the renderer.
 */
package com.evmeria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import unnamed.OrientationListener;
import unnamed.SensorTracker;
import unnamed.WallpaperCallback;
import unnamed.WallpaperRenderer;

/**
 * The 3D store's live wallpaper: its engine draws the applied pictures (picURL_*) with the 3D
 * wallpaper renderer, on a GL surface that is the engine's own, tilted by the accelerometer. A
 * new picture set applied while it runs (the preview's "setWallpaper") is loaded at once.
 */
public class LiveWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new GLEngine();
    }

    /** Draws through WallpaperRenderer while visible. */
    public final class GLEngine extends Engine implements WallpaperCallback, OrientationListener {
        public WallpaperRenderer renderer;
        private EngineGLSurfaceView glView;
        private SensorTracker tilt;
        /**
         * Registered in onCreate and unregistered in onDestroy. It marks the renderer for a reload
         * and asks for a frame, because in when-dirty mode nothing else would draw the new set.
         */
        private final BroadcastReceiver newPictures = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                renderer.needsReload = true;
                requestRender();
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            glView = new EngineGLSurfaceView(LiveWallpaperService.this);
            glView.setEGLContextClientVersion(2);
            // Eight bits each for red, green, blue and alpha, a 16-bit depth buffer and no
            // stencil.
            glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            renderer = new WallpaperRenderer(getApplicationContext(), this, false);
            glView.setRenderer(renderer);
            glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            tilt = new SensorTracker(LiveWallpaperService.this, this);
            IntentFilter filter = new IntentFilter("setWallpaper");
            // From API 33 the flag can be passed, and RECEIVER_NOT_EXPORTED keeps other apps'
            // broadcasts from reaching this receiver.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(newPictures, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(newPictures, filter);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                glView.onResume();
                renderer.startFrameTimer();
                tilt.register();
            } else {
                glView.onPause();
                // The frame task is cancelled only if one exists, and the sensor listener is
                // removed only while registered, so a second hidden call does nothing more.
                if (renderer.frameTask != null) {
                    renderer.frameTask.cancel(true);
                }
                if (tilt.registered) {
                    tilt.sensorManager.unregisterListener(tilt);
                    tilt.registered = false;
                }
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            glView.surfaceCreated(holder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            glView.surfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // The GL view lets go of the surface before the engine's superclass finishes
            // destroying it.
            glView.surfaceDestroyed(holder);
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(newPictures);
            // Reuses the hidden path to stop the GL thread, frame task and sensor before the
            // scheduler shuts down and the view is released.
            onVisibilityChanged(false);
            renderer.scheduler.shutdown();
            glView.release();
            super.onDestroy();
        }

        @Override
        public void onLayersLoaded(boolean hasLayers) {
        }

        @Override
        public void requestRender() {
            glView.requestRender();
        }

        /** Accelerometer readings tilt the layers, as in the store's preview. */
        @Override
        public void onOrientationChanged(float[] values) {
            renderer.setTiltFromAccel(values[0], -values[1]);
        }

        /** A GL view drawing on the engine's surface instead of a window's. */
        private final class EngineGLSurfaceView extends GLSurfaceView {
            EngineGLSurfaceView(Context context) {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder() {
                // GLSurfaceView takes its surface from getHolder, so this makes it draw on the
                // wallpaper engine's surface.
                return getSurfaceHolder();
            }

            void release() {
                // Detaching stops the view's GL thread; this view is never attached to a window,
                // so the call is made by hand.
                onDetachedFromWindow();
            }
        }
    }
}
