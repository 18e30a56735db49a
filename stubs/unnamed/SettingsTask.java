// Stand-in for Firebase Crashlytics' settings-loaded task (obfuscated): holds the core the loaded settings go to.
package unnamed;

public final class SettingsTask {
    public final CrashCore core;

    public SettingsTask(CrashCore core) {
        this.core = core;
    }
}
