package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

/** An app in the icon shape settings' list: its launch intent and its icon. */
public final class IconItem {
    public Intent intent;
    public Bitmap bitmap;
}
