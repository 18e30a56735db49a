package launcher.pie.launcher;

import java.util.ArrayList;

/**
 * The installed apps that have a launcher activity.
 */
public class AllAppsList {
    public final ArrayList<AppInfo> data = new ArrayList<>(42);

    public void add(AppInfo info) {
        data.add(info);
    }

    public void clear() {
        data.clear();
    }

    public int size() {
        return data.size();
    }
}
