/*
 * Opens the raw resource drawableId from the given Resources and passes the stream to the
 * context's WallpaperManager when run. Any exception, such as a missing resource or a refused set,
 * is only printed.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;

/** Sets a theme package's wallpaper drawable as the system wallpaper, off the UI thread. */
public final class WallpaperLoadAction implements Runnable {
    public final int drawableId;
    public final Context context;
    public final Resources resources;

    public WallpaperLoadAction(int drawableId, Context context, Resources resources) {
        this.drawableId = drawableId;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public void run() {
        // try-with-resources closes the stream after setStream has read it, including when
        // setStream throws.
        try (InputStream in = resources.openRawResource(drawableId)) {
            WallpaperManager.getInstance(context).setStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
