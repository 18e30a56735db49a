package unnamed;

import launcher.pie.launcher.dynamicui.ExtractionUtils;

/** Reads the wallpaper's colours (its palette) and judges them for the clock widgets' text. */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** The colours of a picture (the wallpaper behind a clock); null without one. */
    public ItemIndex load(android.graphics.Bitmap picture) {
        return picture == null ? null : new EdgeScanner(picture).scan();
    }

    /** True when dark text is the one that reads on the palette, i.e. the wallpaper is mostly light. */
    public boolean isDark(ItemIndex palette) {
        return ExtractionUtils.isSuperLight(palette);
    }
}
