package launcher.pie.launcher;

import android.graphics.Bitmap;

/**
 * An item drawn with an icon bitmap.
 */
public abstract class ItemInfoWithIcon extends ItemInfo {
    public Bitmap iconBitmap;
    public boolean usingLowResIcon;
}
