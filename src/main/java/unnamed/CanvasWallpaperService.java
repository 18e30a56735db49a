package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;
import java.util.Arrays;

/**
 * Base of the store's drawn live wallpapers: an engine that redraws about 30 times a second while
 * visible and re-reads the user's choice (live_wallpaper_shared_preferences, written by
 * ColorStateListUtils) each time it becomes visible.
 */
public abstract class CanvasWallpaperService extends WallpaperService {

    /** Re-reads what the wallpaper shows (called before it is drawn again). */
    protected void reload() {
    }

    /** Draws one frame filling width x height. */
    protected abstract void drawFrame(Canvas canvas, int width, int height, long timeMillis);

    @Override
    public Engine onCreateEngine() {
        return new FrameEngine();
    }

    /** The saved choice under key, "" when none. */
    protected String savedValue(String key) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(ColorStateListUtils.LIVE_WALLPAPER_PREFS, 4);
        return prefs.getString(key, "");
    }

    /**
     * The picture at path (relative paths are under the app's external files folder), or the
     * first picture by name in it when it is a folder; null when there is none.
     */
    protected Bitmap loadPicture(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        if (!file.isAbsolute()) {
            File root = getExternalFilesDir(null);
            if (root == null) {
                return null;
            }
            file = new File(root, path);
        }
        if (file.isDirectory()) {
            File[] pictures = file.listFiles((dir, name) -> {
                String lower = name.toLowerCase();
                return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp");
            });
            if (pictures == null || pictures.length == 0) {
                return null;
            }
            Arrays.sort(pictures);
            file = pictures[0];
        }
        if (!file.isFile()) {
            return null;
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        return BitmapUtils.decodeSampledFile(file.getPath(), screenWidth, screenWidth * 2);
    }

    /** Draws the picture to cover the whole frame, centred, keeping its aspect ratio. */
    protected static void drawCover(Canvas canvas, Bitmap picture, int width, int height) {
        float scale = Math.max(width / (float) picture.getWidth(), height / (float) picture.getHeight());
        float w = picture.getWidth() * scale;
        float h = picture.getHeight() * scale;
        RectF target = new RectF((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f);
        canvas.drawBitmap(picture, new Rect(0, 0, picture.getWidth(), picture.getHeight()), target, null);
    }

    private final class FrameEngine extends Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable frame = this::draw;
        private boolean visible;
        private int width;
        private int height;

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            handler.removeCallbacks(frame);
            if (visible) {
                reload();
                draw();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.width = width;
            this.height = height;
            draw();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            visible = false;
            handler.removeCallbacks(frame);
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(frame);
            super.onDestroy();
        }

        private void draw() {
            if (width > 0 && height > 0) {
                SurfaceHolder holder = getSurfaceHolder();
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    try {
                        drawFrame(canvas, width, height, SystemClock.uptimeMillis());
                    } finally {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
            if (visible) {
                handler.postDelayed(frame, 33L);
            }
        }
    }
}
