/*
 * Keeps one shared instance, obtained through getInstance, that computes a blurred copy of the
 * current static wallpaper and tells listeners when it changes. updateAsync runs updateTask on
 * Utilities.THREAD_POOL_EXECUTOR, which calls updateWallpaper: it stops when a live wallpaper is
 * set, re-reads the blur radius, fits a wallpaper smaller than the screen to the screen size, and
 * blurs it at reduced resolution with RenderScript, falling back to a translucent white bitmap.
 * The result is published in blurredBitmap, and notifyTask runs through an Activity's UI thread or
 * mHandler once before blurring, while blurredBitmap is null, and once after. A real blur is also
 * written as a JPEG to a private file on a separate thread.
 */
package launcher.pie.launcher.blur;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;

public final class BlurWallpaperProvider {
    /**
     * Replaced by getInstance whenever a Launcher is passed; it supplies resources, preferences,
     * the window service and the RenderScript context.
     */
    Context context;
    private WallpaperManager mWallpaperManager;
    /**
     * Null while an update is running, then the blurred bitmap or the placeholder.
     */
    public Bitmap blurredBitmap;
    private final ArrayList<Listener> mListeners;
    private final Paint mColorPaint;
    private final Path mPath;
    /**
     * Kept between 3 and 25 by updateBlurRadius.
     */
    int mBlurRadius = 25;
    /**
     * Divides both the bitmap size in blurBitmap and the preference radius in updateBlurRadius.
     */
    int mDownsampleFactor;
    private Handler mHandler;
    private DisplayMetrics mDisplayMetrics;
    private Canvas mCanvas;
    private final Runnable updateTask;

    private BlurWallpaperProvider(Context context) {
        this.mDownsampleFactor = 36;
        this.mListeners = new ArrayList<>();
        this.mDisplayMetrics = new DisplayMetrics();
        this.notifyTask = new Runnable() {
            @Override
            public final void run() {
                // A live wallpaper makes getWallpaperInfo non-null, and then no listener is
                // called.
                for (Listener listener : mListeners) {
                    if (mWallpaperManager.getWallpaperInfo() == null) {
                        listener.onWallpaperChanged();
                    }
                }
            }
        };
        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.mColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPath = new Path();
        this.mCanvas = new Canvas();
        this.updateTask = new Runnable() {
            @Override
            public final void run() {
                BlurWallpaperProvider.updateWallpaper(BlurWallpaperProvider.this);
            }
        };
        this.context = context;
        int downsampleFactor;
        try {
            // On any failure the fallback is 9 * 4 = 36, the same as the initial default.
            downsampleFactor = context.getResources().getInteger(R.integer.blur_downSample_scale);
        } catch (Throwable e) {
            downsampleFactor = 9;
            downsampleFactor *= 4;
        }

        this.mDownsampleFactor = downsampleFactor;
        this.mWallpaperManager = WallpaperManager.getInstance(context);
        // Called only after mDownsampleFactor is set, because the radius is divided by it.
        this.updateBlurRadius();

        try {
            // new Handler() binds to the calling thread's Looper and throws on a thread without
            // one; mHandler then stays null and notifications depend on finding an Activity.
            this.mHandler = new Handler();
        } catch (Exception e) {
        }

    }

    /**
     * Shrinks the source by mDownsampleFactor, blurs the small copy and scales it back to the
     * original size with filtering, so a 1080x1920 source with factor 36 is blurred at 30x53. Any
     * Throwable yields null.
     */
    private Bitmap blurBitmap(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int scaledWidth = Math.round((float)width / (float)this.mDownsampleFactor);
        int scaledHeight = Math.round((float)height / (float)this.mDownsampleFactor);

        RenderScript renderScript = null;
        try {
            Bitmap scaled = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, false);
            Bitmap output = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            renderScript = RenderScript.create(this.context);
            Allocation input = Allocation.createFromBitmap(renderScript, scaled);
            Allocation result = Allocation.createTyped(renderScript, input.getType());
            // The blur pass runs only on Jelly Bean MR2 and later.
            if (Utilities.ATLEAST_JB_MR2) {
                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                blur.setRadius((float)this.mBlurRadius);
                blur.setInput(input);
                blur.forEach(result);
            }

            result.copyTo(output);
            return Bitmap.createScaledBitmap(output, width, height, true);
        } catch (Throwable e) {
            return null;
        } finally {
            // Runs on both the success and failure paths, so each call releases its RenderScript
            // context.
            if (renderScript != null) {
                renderScript.destroy();
            }
        }
    }
        private Runnable notifyTask;

    /**
     * The whole body sits in a catch-all, so any failure, such as a getDrawable result that is not
     * a BitmapDrawable, ends the update silently and leaves blurredBitmap as it was at that point.
     */
    final static void updateWallpaper(final BlurWallpaperProvider blurWallpaperProvider) {
        try {
            Activity launcher;
            // An Activity is needed only to post notifyTask on the UI thread; if
            // Launcher.getLauncher throws, the handler is used instead.
            if (blurWallpaperProvider.context instanceof Activity) {
                launcher = (Activity)blurWallpaperProvider.context;
            } else {
                try {
                    launcher = Launcher.getLauncher(blurWallpaperProvider.context);
                } catch (Exception e) {
                    launcher = null;
                }
            }

            // With a live wallpaper, the method returns before blurredBitmap is touched.
            if (blurWallpaperProvider.mWallpaperManager != null && blurWallpaperProvider.mWallpaperManager.getWallpaperInfo() != null) {
                return;
            }

            // Re-read on each update so a changed pref_blurRadius takes effect.
            blurWallpaperProvider.updateBlurRadius();

            BitmapDrawable wallpaperDrawable = (BitmapDrawable)blurWallpaperProvider.mWallpaperManager.getDrawable();
            Bitmap bitmap = wallpaperDrawable.getBitmap();

            Display display = ((WindowManager)blurWallpaperProvider.context.getSystemService(
                    Context.WINDOW_SERVICE)).getDefaultDisplay();
            if (Utilities.ATLEAST_JB_MR2) {
                // getRealMetrics reports the full display size, including areas used by system
                // decorations.
                display.getRealMetrics(blurWallpaperProvider.mDisplayMetrics);
            } else {
                display.getMetrics(blurWallpaperProvider.mDisplayMetrics);
            }

            int widthPixels = blurWallpaperProvider.mDisplayMetrics.widthPixels;
            int heightPixels = blurWallpaperProvider.mDisplayMetrics.heightPixels;
            // A factor stays 0 when the bitmap is at least as large as the screen in that
            // dimension, so a wallpaper larger in both is blurred at its own size.
            float widthFactor = 0.0F;
            float heightFactor = 0.0F;
            if (widthPixels > bitmap.getWidth()) {
                widthFactor = (float)widthPixels / (float)bitmap.getWidth();
            }

            if (heightPixels > bitmap.getHeight()) {
                heightFactor = (float)heightPixels / (float)bitmap.getHeight();
            }

            // Enlarge a wallpaper smaller than the screen and center it on a screen-sized bitmap.
            float zoomFactor = Math.max(widthFactor, heightFactor);
            // Example: screen 1080x1920 and wallpaper 540x1920 give widthFactor 2 and heightFactor
            // 0, so the wallpaper is scaled to 1080x3840.
            if (zoomFactor > 0.0F) {
                int scaledWidth = (int)((float)bitmap.getWidth() * zoomFactor);
                int scaledHeight = (int)((float)bitmap.getHeight() * zoomFactor);
                Bitmap resized = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
                Bitmap fitted = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas();
                canvas.setBitmap(fitted);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                // The axis with the larger factor fills the screen exactly; the other overflows
                // and a negative offset centres it, so the 3840-high example is drawn at y = (1920
                // - 3840) * 0.5 = -960.
                if (widthFactor > heightFactor) {
                    canvas.drawBitmap(resized, 0.0F, (float)(heightPixels - scaledHeight) * 0.5F, paint);
                } else {
                    canvas.drawBitmap(resized, (float)(widthPixels - scaledWidth) * 0.5F, 0.0F, paint);
                }

                bitmap = fitted;
            }


            bitmap.getWidth();

            // Cleared and announced before the slow blur, so listeners can tell that an update is
            // under way.
            blurWallpaperProvider.blurredBitmap = null;
            if (launcher != null) {
                launcher.runOnUiThread(blurWallpaperProvider.notifyTask);
            } else if (blurWallpaperProvider.mHandler != null) {
                blurWallpaperProvider.mHandler.post(blurWallpaperProvider.notifyTask);
            }

            // returns null if blurring fails.
            blurWallpaperProvider.blurredBitmap = blurWallpaperProvider.blurBitmap(bitmap);

            // If the blurring goes wrong, paint a translucent white image.
            Bitmap placeholder = null;
            if (blurWallpaperProvider.blurredBitmap == null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                placeholder = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                blurWallpaperProvider.mCanvas.setBitmap(placeholder);
                Path path = blurWallpaperProvider.mPath;
                path.moveTo(0.0F, 0.0F);
                path.lineTo(0.0F, (float)height);
                path.lineTo((float)width, (float)height);
                path.lineTo((float)width, 0.0F);
                Paint colorPaint = blurWallpaperProvider.mColorPaint;
                colorPaint.setXfermode(null);
                colorPaint.setColor(1174405119);
                blurWallpaperProvider.mCanvas.drawPath(path, colorPaint);
                blurWallpaperProvider.blurredBitmap = placeholder;
            }
            try {
                final Bitmap blurred = blurWallpaperProvider.blurredBitmap;
                // The placeholder is left out, so only a real blur is saved, as a JPEG at quality
                // 80 in the file "blur" in the app's private "image" directory; write errors are
                // ignored.
                if (blurred != null && blurred != placeholder) {
                    try {
                        final Context context = blurWallpaperProvider.context;
                        new Thread(new Runnable() {
                            public void run() {
                                FileOutputStream out = null;
                                try {
                                    final File blurFile = new File(
                                            new ContextWrapper(context).getDir(
                                                    "image", Context.MODE_PRIVATE), "blur");
                                    out = new FileOutputStream(blurFile);
                                    blurred.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                    out.close();
                                } catch (Throwable t) {
                                } finally {
                                    if (out != null) {
                                        try {
                                            out.close();
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }).start();
                    } catch (final Throwable e) {
                    }
                }
                // Second notification, sent once blurredBitmap holds its final value.
                if (launcher != null) {
                    launcher.runOnUiThread(blurWallpaperProvider.notifyTask);
                } else if (blurWallpaperProvider.mHandler != null) {
                    blurWallpaperProvider.mHandler.post(blurWallpaperProvider.notifyTask);
                }
            } catch (Throwable t) {
            }
        } catch (Throwable t) {
        }
    }

    /**
     * The preference, 100 by default, is cast to int before the division, so 100 / 36 gives 2,
     * which is raised to the minimum of 3; 25 is the largest radius ScriptIntrinsicBlur accepts.
     */
    private void updateBlurRadius() {
        float radius = PreferenceManager.getDefaultSharedPreferences(this.context)
                .getFloat("pref_blurRadius", 100.0F);
        this.mBlurRadius = (int)radius / this.mDownsampleFactor;
        this.mBlurRadius = Math.max(3, Math.min(this.mBlurRadius, 25));
    }

    private static BlurWallpaperProvider sProvider;

    /**
     * The first call creates the instance with its context; later calls create nothing and swap in
     * the context only when it is a Launcher.
     */
    public static BlurWallpaperProvider getInstance(final Context context) {

        if (sProvider == null) {
            sProvider = new BlurWallpaperProvider(context);
        }
        if (context instanceof Launcher) {
            sProvider.context = context;
        }

        return sProvider;
    }

    /**
     * Returns at once; the blur and notifications happen on a pool thread and through the UI
     * thread or handler.
     */
    final public void updateAsync() {
        Utilities.THREAD_POOL_EXECUTOR.execute(this.updateTask);
    }

    /**
     * Called through notifyTask, on an Activity's UI thread or on the thread that created
     * mHandler.
     */
    interface Listener {
        void onWallpaperChanged();
    }
}
