package unnamed;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.File;

/**
 * One live wallpaper of the store's list: type, name, URLs and where its files lie once the
 * "name.zip" download is unpacked into .ThemePlay/wallpaper/LiveWallpaper under the store folder
 * (bezier and hypnotic clocks and space give absolute paths, the other types paths under
 * KKStoreTabHostActivity.storePath).
 */
public final class WallpaperItem2 {
    public final String type;
    public final String name;
    public String downloadUrl;
    public String previewUrl;
    public String videoUrl;
    public int viewCount;
    /** The wallpaper's unpacked folder (the water ripple's mask picture). */
    public String localPath;
    /** The water ripple's background picture, under the store folder. */
    public String imagePath;
    /** The space wallpaper's unpacked folder. */
    public String resourcePath;
    /** The space wallpaper's name as it is saved for the service. */
    public String resourceName;

    public WallpaperItem2(String type, String name) {
        this.type = type;
        this.name = name;
        String relative = ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + name;
        String absolute = KKStoreTabHostActivity.storePath + File.separator + relative;
        switch (type) {
            case "bezier_clock":
            case "hypnotic_clock":
                localPath = absolute;
                break;
            case "space":
                resourcePath = absolute;
                resourceName = name;
                break;
            case "type_water_ripple_wallpaper":
                localPath = relative + File.separator + "mask.png";
                imagePath = relative + File.separator + "background.jpg";
                break;
            default:
                localPath = relative;
                break;
        }
    }
}
