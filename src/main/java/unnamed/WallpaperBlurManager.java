/*
 * Process-wide singleton that holds the wallpaper bitmaps and blur settings. applyBlur stores the
 * new source bitmap and runs a RunnableTask over it, then calls dispatchUpdate, which either runs
 * updateRunnable directly or hands it to TaskExecutor2, depending on the current thread.
 * loadCachedBlur reads a previously saved blur image from the app's private image directory.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class WallpaperBlurManager {
    public static WallpaperBlurManager instance;

    public WallpaperBlurManager(Context context) {
        // 36 is the fallback down-sample factor, kept if the resource lookup below fails.
        int factor = 36;
        this.downSampleFactor = 36;

        callbacks = new ArrayList<>();
        scaledDisplayMetrics = new DisplayMetrics();
        renderTask = new DispatchRunnable(6, this);
        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        colorFilterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPath = new Path();
        maskCanvas = new Canvas();
        updateRunnable = new RunnableTask2(6, this);

        this.context = context;
        try {
            // Any failure to read the resource is swallowed, leaving factor at 36.
            factor = context.getResources().getInteger(R.integer.down_sample_factor);
        } catch (Throwable th) {
        }
        this.downSampleFactor = factor;

        wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
        // Clamps radius into 3..25; the field initialiser has already set it to 25, so min(25, 25)
        // = 25 and max(3, 25) = 25.
        this.radius = Math.max(0x3, Math.min(this.radius, 0x19));
        this.blurEngine = new BlurEngine(this.context, 0x3);

        try {
            // The no-argument Handler constructor throws on a thread without a Looper; handler
            // then stays null.
            this.handler = new Handler();
        } catch (Exception e) {
        }
    }

    /**
     * Created lazily on the first call, but every call replaces the stored context with the
     * caller's, so later work uses the most recent context.
     */
    public static WallpaperBlurManager getInstance(Context context) {
        if (instance == null) {
            instance = new WallpaperBlurManager(context);
        }
        WallpaperBlurManager wallpaperBlurManager = instance;
        wallpaperBlurManager.context = context;
        return wallpaperBlurManager;
    }

    /**
     * Returns null when the cached file is absent or reading fails; decodeStream can also return
     * null for data it cannot decode.
     */
    public static Bitmap loadCachedBlur(Context context) {
        try {
            // getDir creates the private "image" directory if it does not exist yet.
            File file = new File(new ContextWrapper(context).getDir("image", Context.MODE_PRIVATE), "blur");

            if (!file.exists()) return null;

            // try-with-resources closes the stream even when decoding throws.
            try (FileInputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void applyBlur(Bitmap bitmap) {
        // sourceBitmap is replaced before the task starts, so other readers see the new bitmap
        // immediately.
        Bitmap source = sourceBitmap = bitmap;
        RunnableTask runnableTask = new RunnableTask(7, context, source);

        // Off the main thread the task runs on a new thread; on the main thread it runs inline
        // before this method continues.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            new Thread(runnableTask).start();
        } else {
            runnableTask.run();
        }

        // Called as soon as the task is started, so when the task runs on a new thread it may
        // still be working when the update is dispatched.
        dispatchUpdate();
    }

    public final void dispatchUpdate() {


        // Off the main thread updateRunnable runs directly; on the main thread it is handed to
        // TaskExecutor2.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            updateRunnable.run();
        } else {
            TaskExecutor2.execute(updateRunnable);
        }
    }

    public Context context;

    public final WallpaperManager wallpaperManager;

    public final ArrayList callbacks;
    public int downSampleFactor;

    public final DispatchRunnable renderTask;

    public final DisplayMetrics scaledDisplayMetrics;

    public Bitmap scaledBitmap;

    public Bitmap blurredBitmap;

    public Bitmap sourceBitmap;

    public Handler handler;

    public final RunnableTask2 updateRunnable;

    /**
     * This initialiser runs before the constructor body, which then clamps the value.
     */
    public int radius = 0x19;

    public final BlurEngine blurEngine;

    public final Paint colorFilterPaint;

    public final Path maskPath;

    public final Canvas maskCanvas;
}
