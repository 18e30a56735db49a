package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One 3D wallpaper of the store: its layer pictures, its type, and whether it needs prime. */
public final class WallpaperItem implements Serializable {
    public final ArrayList picUrls = new ArrayList();
    public int type;
    public boolean isPrime;
}
