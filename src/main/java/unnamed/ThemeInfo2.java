package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One theme of the theme store: an installed theme package, a downloaded theme folder or a remote theme. */
public final class ThemeInfo2 implements Serializable {
    public String name;
    public String packageName;
    /** The folder the theme's files are in (downloaded themes: the .ThemePlay folder). */
    public String basePath;
    public String category;
    public final ArrayList categories = new ArrayList();
    public final ArrayList previews = new ArrayList();
    /** Preview images in the 9:19 format, preferred over previews when there are any. */
    public final ArrayList previews919 = new ArrayList();
    public String previewUrl;
    public String previewPath;
    /** Width over height of the theme's preview. */
    public float aspect;
    /** Where the theme's wallpaper is written when it is taken out of the theme package. */
    public String outputPath;
    /** The theme's zip; zipAvailable once the store listed one. */
    public String downloadUrl;
    public boolean zipAvailable;
    public String themeFileName;
    public int id;
    public int onlineLikeNum;
    public int localLikeNum;
    public boolean liked;
    public boolean isPrime;
    public long lastModified;
    /** Whether this is the theme in use. */
    public boolean applied;
    public boolean applying;
    /** Whether the theme can be applied now (its package or files are on the device). */
    public boolean available;
    public boolean isRemote;
    /** A bundled drawable shown when the theme has no preview pictures. */
    public String iconName;
    /** A name shown in place of name when set. */
    public String displayName;
    /** Whether the preview file is not to be shown. */
    public boolean previewDisabled;
    /** The list badge: 1 new, 2 hot, else none. */
    public int badgeType;

    /** Drops the preview lists once the theme is no longer shown. */
    public void recycle() {
        previews.clear();
        previews919.clear();
    }
}
