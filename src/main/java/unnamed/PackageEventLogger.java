package unnamed;

import android.os.Process;
import android.os.UserHandle;

/**
 * Where package events (installs, removals, launches) are recorded: all of them are for this
 * user, whose handle it holds.
 */
public final class PackageEventLogger {
    private static final PackageEventLogger INSTANCE = new PackageEventLogger();

    public final UserHandle userHandle = Process.myUserHandle();

    public static PackageEventLogger getInstance() {
        return INSTANCE;
    }
}
