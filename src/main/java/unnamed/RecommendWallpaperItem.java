package unnamed;

/**
 * An entry of the recommended wallpapers row: type 0 opens the online wallpapers, 1 is a built-in
 * image (resId), 2 a wallpaper from the web (thumbUrl, downloadUrl), 3 the current wallpaper.
 */
public final class RecommendWallpaperItem {
    public final int type;
    public final int resId;
    public final int index;
    public final String thumbUrl;
    public final String downloadUrl;

    public RecommendWallpaperItem(int type, int resId, int index, String thumbUrl, String downloadUrl) {
        this.type = type;
        this.resId = resId;
        this.index = index;
        this.thumbUrl = thumbUrl;
        this.downloadUrl = downloadUrl;
    }
}
