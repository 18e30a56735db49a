package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * An installed app as the icon studio lists it: label, icon (as drawn and as a bitmap), package,
 * user, launch intent and activity.
 */
public final class AppInfo {
    public final String label;
    public final Bitmap bitmap;
    public final String packageName;
    public final UserHandle user;
    public final Intent intent;
    public final ComponentName componentName;
    public Drawable drawable;

    public AppInfo(String label, Bitmap bitmap, String packageName, UserHandle user, Intent intent, ComponentName componentName) {
        this.label = label;
        this.bitmap = bitmap;
        this.packageName = packageName;
        this.user = user;
        this.intent = intent;
        this.componentName = componentName;
    }
}
