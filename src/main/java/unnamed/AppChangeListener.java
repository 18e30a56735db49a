package unnamed;

/** Told when the launch history changes: apps installed or removed, or an app opened. */
public interface AppChangeListener {
    void onAppInstallChange();

    void onRecentChange();
}
