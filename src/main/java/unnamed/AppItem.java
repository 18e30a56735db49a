package unnamed;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

/** An app in the app picker: its label, icon, activity and whether it is picked. */
public final class AppItem {
    public final CharSequence label;
    public final Drawable icon;
    public final ComponentName componentName;
    public boolean selected;

    public AppItem(CharSequence label, Drawable icon, ComponentName componentName, boolean selected) {
        this.label = label;
        this.icon = icon;
        this.componentName = componentName;
        this.selected = selected;
    }
}
