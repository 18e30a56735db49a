package launcher.pie.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserHandle;

/**
 * An installed app with a launcher activity.
 */
public class AppInfo extends ItemInfoWithIcon {
    public Intent intent;
    public ComponentName componentName;
    public String packageName;
    public boolean isSystemApp;
    /** When the app was installed (ms); -1 when unknown. */
    public long firstInstallTime = -1;
    /** The PackageManager's disabled flags of the app; 0 when it is enabled. */
    public int isDisabled;
    /** The first letter of the title, as the app drawer sorts it, and what kind of letter it is. */
    public String cachedFirstLetter;
    public boolean isDigit;
    public boolean isSymbol;

    public AppInfo() {
        itemType = 0;
    }

    public AppInfo(CharSequence label, Bitmap bitmap, String packageName, UserHandle user, Intent intent,
            ComponentName componentName) {
        this();
        this.title = label;
        this.iconBitmap = bitmap;
        this.packageName = packageName;
        this.user = user;
        this.intent = intent;
        this.componentName = componentName;
    }

    public static Intent makeLaunchIntent(ComponentName componentName) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public ShortcutInfo makeShortcut() {
        return new ShortcutInfo(this);
    }
}
