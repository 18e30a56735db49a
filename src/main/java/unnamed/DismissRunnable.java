package unnamed;

import android.os.Process;

/**
 * Kind 4 (after a backup is restored): ends the app's process, so the launcher starts again and
 * reads the restored database and settings.
 */
public final class DismissRunnable implements Runnable {
    public final int kind;

    public DismissRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            Process.killProcess(Process.myPid());
        }
    }
}
