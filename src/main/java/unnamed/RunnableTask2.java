package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.welrovan.theme.store.MineThemeView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import launcher.pie.launcher.liveEffect.AccelerateSensor;
import launcher.pie.launcher.widget.custom.CalendarClock3dWidgetView;
import launcher.pie.launcher.widget.custom.CustomVideoWidgetView;

/**
 * Runs one of several fixed actions on its target, picked by kind; the target must have the
 * type that case casts to.
 */
public final class RunnableTask2 implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Posted on the helper thread by register: attaches the platform listener.
                AccelerateSensor.registerSensorListener((AccelerateSensor) target);
                return;
            case 1:
                // Posted on the main thread for the app-open ad: its ON_START/ON_STOP handlers
                // follow the whole app going to the foreground and back.
                ProcessLifecycleOwner.get().getLifecycle().addObserver((AdLoaderManager) target);
                return;
            case 6:
                updateWallpaperBlur((WallpaperBlurManager) target);
                return;
            case 8:
                CalendarClock3dWidgetView.cacheClockIntent((CalendarClock3dWidgetView) target);
                return;
            case 13: {
                // The default videos have just been downloaded: show the video and play one.
                CustomVideoWidgetView view = (CustomVideoWidgetView) target;
                if (view.videoTextureView != null) {
                    view.videoTextureView.setVisibility(View.VISIBLE);
                }
                view.playRandomVideo();
                return;
            }
            case 15:
                // After a launch was recorded: reload the history and tell the listeners.
                ((FavoriteStore) target).refresh(true);
                return;
            case 19:
                // No default icon pack is chosen: the load ends with no items.
                ((ErrorCallback2) target).onResult(new ArrayList());
                return;
            case 29:
                // The theme's wallpaper is set: the page shows the new state.
                ((MineThemeView) target).update();
                return;
            default:
                return;
        }
    }

    /**
     * Makes the down-sampled wallpaper and its blurred copy (saved as the "blur" file that
     * loadCachedBlur reads), then lets the blur drawables refresh on the manager's thread. A live
     * wallpaper has no bitmap: the cached blur stays.
     */
    private static void updateWallpaperBlur(WallpaperBlurManager manager) {
        Bitmap source = manager.sourceBitmap;
        if (source == null) {
            try {
                Drawable wallpaper = manager.wallpaperManager.getDrawable();
                source = drawableToBitmap(wallpaper);
            } catch (RuntimeException e) {
                source = null;
            }
        }
        if (source != null) {
            manager.scaledBitmap = manager.blurEngine.scaleDown(source, manager.downSampleFactor);
            manager.blurredBitmap = manager.blurEngine.blur(manager.scaledBitmap, manager.radius);
            File file = new File(new ContextWrapper(manager.context).getDir("image", 0), "blur");
            try (FileOutputStream out = new FileOutputStream(file)) {
                manager.blurredBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (manager.blurredBitmap == null) {
            manager.blurredBitmap = WallpaperBlurManager.loadCachedBlur(manager.context);
        }
        Handler handler = manager.handler != null ? manager.handler : new Handler(Looper.getMainLooper());
        handler.post(manager.renderTask);
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
