package unnamed;

import java.util.ArrayList;

/**
 * Hears app installs, changes and removals (WidgetBroadcastReceiver type 8) for its listeners.
 */
public final class PackageChangeHandler {
    private final ArrayList<Object> listeners = new ArrayList<>();

    public ArrayList<Object> getListeners() {
        return listeners;
    }
}
