package unnamed;

import android.app.WallpaperManager;
import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Wallpaper holder for newer platforms: the stream goes to the wallpaper screens given by which
 * (home, lock or both).
 */
public class ExtendedObjectHolder extends ObjectHolder {
    public ExtendedObjectHolder(Context context) {
        super(context);
    }

    @Override
    public void setWallpaperStream(ByteArrayInputStream stream, int which) throws IOException {
        ((WallpaperManager) target).setStream(stream, null, true, which);
    }

    /** The application context the holder was made for. */
    public Context appContext;
}
