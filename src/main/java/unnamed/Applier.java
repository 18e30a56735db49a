package unnamed;

import android.app.Activity;

/**
 * What the set-wallpaper dialog calls with the chosen destination (0 home, 1 lock, 2 both): the
 * wallpaper setter (source), the callback doing the work, and the activity it runs in.
 */
public final class Applier {
    public final Object source;
    public final DispatchCallback callback;
    public final Object activity;

    public Applier(SourceType source, DispatchCallback callback, Activity activity) {
        this.source = source;
        this.callback = callback;
        this.activity = activity;
    }

    public void setWallpaperTarget(int destination) {
        if (callback != null) {
            callback.onSet(destination);
        }
    }
}
