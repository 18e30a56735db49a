package unnamed;

import android.content.ComponentName;

/**
 * One app in the launch history (table "favorite"): row id, component and package, how often
 * and when it was last opened, its score, and its category (1 = the recent list, else the
 * frequent one).
 */
public final class AppEntry {
    public final ComponentName component;
    public int id;
    public String packageName;
    public int count;
    public long score;
    public long lastAccess;
    public long category;

    public AppEntry(ComponentName component) {
        this.component = component;
    }
}
