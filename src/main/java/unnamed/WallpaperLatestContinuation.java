/*
 * Continuation frame for WallpaperLatestView.loadContent. On resume it stores the result, sets the
 * sign bit of label and calls loadContent again with itself. label keeps its other bits, and
 * result holds the last value it was resumed with.
 */
package unnamed;

import com.welrovan.theme.store.WallpaperLatestView;

public final class WallpaperLatestContinuation extends cr0 {
    public Object result;
    public int label;
    public final WallpaperLatestView view;

    public WallpaperLatestContinuation(WallpaperLatestView wallpaperLatestView, cr0 continuation) {
        super(continuation);
        this.view = wallpaperLatestView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WallpaperLatestView.loadContent(this.view, this);
    }
}
