package launcher.pie.launcher.wallpaperchange;

/**
 * A delayed step of the wallpaper-change widget, by kind: 1 is the 10 s timeout of a tap, which
 * ends the spinning when no wallpaper change came (the repeat listener then plays the stop).
 */
public final class ViewDragHelper$2 implements Runnable {
    public final int kind;
    public final WallpaperChangeWidget widget;

    public ViewDragHelper$2(int kind, WallpaperChangeWidget widget) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public void run() {
        if (kind == 1) {
            WallpaperChangeWidget.resetAnimating(widget);
        }
    }
}
