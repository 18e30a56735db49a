/*
 * Shows a translucent OpenGL ES 2 preview drawn by WallpaperRenderer that redraws only on request
 * and tilts with device motion. The constructor registers one of two sensor sources and listens to
 * the default shared preferences. Orientation readings arrive in onOrientationChanged and are
 * passed to the renderer. Preference changes toggle visibility, flag a reload or update the
 * parallax sensitivities. Window visibility starts or cancels the renderer's frame task.
 * releaseResources is the only place here that unregisters the sensors and the preference listener
 * and shuts down the renderer's scheduler.
 */
package com.evmeria.store.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.evmeria.store.Wallpaper3dPreview;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import launcher.pie.launcher.R;

import unnamed.AppLogger;
import unnamed.LogHelper;
import unnamed.OrientationListener;
import unnamed.RenderStateRunnable;
import unnamed.RotationVectorTracker;
import unnamed.SensorTracker;
import unnamed.ViewHelpers;
import unnamed.WallpaperCallback;
import unnamed.WallpaperRenderer;

public class PreviewGLSurfaceView extends GLSurfaceView
    implements SharedPreferences.OnSharedPreferenceChangeListener,
    OrientationListener,
    WallpaperCallback {

  public final WallpaperRenderer renderer;
  public final SensorTracker orientationSensor;
  public RotationVectorTracker sensorListener;
  public final SharedPreferences preferences;

  public PreviewGLSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setEGLContextClientVersion(2);
    // Asks for eight bits per RGBA channel, a 16-bit depth buffer and no stencil; the alpha
    // channel together with the TRANSLUCENT format lets transparent pixels show what lies behind
    // the surface.
    setEGLConfigChooser(8, 8, 8, 8, 16, 0);
    setPreserveEGLContextOnPause(true);
    renderer = new WallpaperRenderer(context.getApplicationContext(), this, true);
    setRenderer(renderer);
    getHolder().setFormat(PixelFormat.TRANSLUCENT);
    // Nothing is drawn continuously; a frame appears only when a render is requested.
    setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

    // The SensorTracker is used when its sensor exists, and the rotation vector sensor otherwise.
    // At most one source is registered, and sensorListener stays null in the first case.
    orientationSensor = new SensorTracker(context, PreviewGLSurfaceView.this);
    if (orientationSensor.sensor != null) {
      try {
        orientationSensor.register();
      } catch (IllegalStateException e) {
        AppLogger.INSTANCE.tag("PreviewGLSurfaceView");
        e.getMessage();
        LogHelper.init();
      }
    } else {
      // Fall back to the rotation vector sensor
      RotationVectorTracker listener = new RotationVectorTracker();
      listener.registered = false;
      listener.listener = PreviewGLSurfaceView.this;
      SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      listener.sensorManager = sensorManager;
      Sensor rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
      if (rotationSensor == null) {
        // Only warns: the listener is still stored but never registered when the device has no
        // rotation vector sensor.
        ViewHelpers.makeToast(context, context.getText(R.string.toast_sensor_error), 1)
            .show();
      }
      sensorListener = listener;
      try {
        if (!sensorListener.registered && rotationSensor != null) {
          try {
            // A period of 16666 microseconds asks for about 60 readings per second.
            sensorManager.registerListener(sensorListener, rotationSensor, 16666);
            sensorListener.registered = true;
          } catch (IllegalStateException e) {
            e.getMessage();
            sensorListener.registered = false;
          }
        }
      } catch (IllegalStateException e) {
        AppLogger.INSTANCE.tag("PreviewGLSurfaceView");
        e.getMessage();
        LogHelper.init();
      }
    }
    // The listener is registered before the initial sensitivities are read, and both sensitivities
    // default to 0.5 when unset.
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
    try {
      preferences.registerOnSharedPreferenceChangeListener(this);
    } catch (Exception e) {
    }
    Context context1 = getContext();
    setSensitivityX(
        PreferenceManager.getDefaultSharedPreferences(context1)
            .getFloat("parallax_wallpaper_sensitivity_x", 0.5f));

    Context context2 = getContext();
    setSensitivityY(
        PreferenceManager.getDefaultSharedPreferences(context2)
            .getFloat("parallax_wallpaper_sensitivity_y", 0.5f));
  }

  @Override
  public final void onLayersLoaded(boolean z) {
    // Queues the state change on the view's message queue instead of running it on the calling
    // thread.
    post(new RenderStateRunnable(PreviewGLSurfaceView.this, z));
  }

  @Override
  public final void onOrientationChanged(float[] dArr) {
    // Angle-based tilt is applied only when the rotation vector fallback exists, but the tilt
    // below is applied in both cases. Readings therefore need at least three entries with the
    // fallback and two without it.
    final RotationVectorTracker listener = sensorListener;
    WallpaperRenderer wallpaperRenderer;
    wallpaperRenderer = renderer;
    if (listener != null) {
      // Axes change with screen orientation: landscape passes entries 1 and 2, while portrait
      // passes the negated entry 2 and then entry 1.
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        wallpaperRenderer.setTiltFromAngles(dArr[1], dArr[2]);
      } else {
        wallpaperRenderer.setTiltFromAngles(-dArr[2], dArr[1]);
      }
    }

    // Landscape passes entry 1 and the negated entry 0, while portrait passes entry 0 and the
    // negated entry 1.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      wallpaperRenderer.setTiltFromAccel(dArr[1], -dArr[0]);
    } else {
      float astronautTilt = dArr[0];
      wallpaperRenderer.setTiltFromAccel(astronautTilt, -dArr[1]);
    }
  }

  public final void releaseResources() {
    final RotationVectorTracker listener = sensorListener;
    // Each registered flag is cleared after unregistering, so a second call skips the sensor
    // steps.
    if (listener != null && listener.registered) {
      listener.sensorManager.unregisterListener(listener);
      listener.registered = false;
      listener.lastReading = null;
    }
    final SensorTracker sensor = orientationSensor;
    if (sensor != null) {
      Sensor trackedSensor = sensor.sensor;
      if (trackedSensor != null && sensor.registered && trackedSensor != null) {
        sensor.sensorManager.unregisterListener(sensor);
        sensor.registered = false;
      }
    }
    try {
      SharedPreferences sharedPreferences = preferences;
      if (sharedPreferences != null) sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    } catch (Exception e) {
    }
    final WallpaperRenderer wallpaperRenderer = renderer;
    if (wallpaperRenderer != null) {
      Future<?> future = wallpaperRenderer.frameTask;
      // Cancelling with interruption stops a frame task that is running, and shutting down the
      // scheduler afterwards makes it refuse new tasks.
      if (future != null) future.cancel(true);
      ExecutorService executorService = wallpaperRenderer.scheduler;
      if (executorService != null && !executorService.isShutdown()) {
        wallpaperRenderer.scheduler.shutdown();
      }
    }
  }

  public WallpaperRenderer getRenderer() {
    return renderer;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
    // For any key starting with picPreURL: when the key is present, the renderer is flagged to
    // reload (except inside Wallpaper3dPreview) and the view is shown. When the key is removed,
    // the view is hidden, except inside Wallpaper3dPreview, where its visibility is left as it
    // was.
    if (str.startsWith("picPreURL")) {
      if (sharedPreferences.contains(str)) {
        if (!(getContext() instanceof Wallpaper3dPreview)) {
          WallpaperRenderer wallpaperRenderer;
          wallpaperRenderer = renderer;
          if (wallpaperRenderer != null) wallpaperRenderer.needsReload = true;
        }
        setVisibility(View.VISIBLE);
      } else {
        if (!(getContext() instanceof Wallpaper3dPreview)) {
          setVisibility(View.INVISIBLE);
        }
      }
    } else {
      if (TextUtils.equals(str, "parallax_wallpaper_sensitivity_x")) {
        Context context = getContext();
        setSensitivityX(
            PreferenceManager.getDefaultSharedPreferences(context)
                .getFloat("parallax_wallpaper_sensitivity_x", 0.5f));
      } else if (TextUtils.equals(str, "parallax_wallpaper_sensitivity_y")) {
        Context context = getContext();
        setSensitivityY(
            PreferenceManager.getDefaultSharedPreferences(context)
                .getFloat("parallax_wallpaper_sensitivity_y", 0.5f));
      }
    }
  }

  @Override
  public final void onWindowVisibilityChanged(int i) {
    super.onWindowVisibilityChanged(i);
    WallpaperRenderer wallpaperRenderer = renderer;
    // Only the frame task is cancelled here; unlike releaseResources, this leaves the scheduler
    // alone.
    if (i == View.VISIBLE) wallpaperRenderer.startFrameTimer();
    else {
      Future<?> future = wallpaperRenderer.frameTask;
      if (future != null) future.cancel(true);
    }
  }

  public void setSensitivityX(float f) {
    // Writes the factor straight into the renderer; this is called at construction and on each
    // change to the matching preference.
    if (renderer != null) renderer.scaleX = f;
  }

  public void setSensitivityY(float f) {
    if (renderer != null) renderer.scaleY = f;
  }
}
