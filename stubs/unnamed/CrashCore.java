// Stand-in for Firebase Crashlytics' core (obfuscated): inert, it keeps no crash report, so none is pending or sent.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CrashCore {
    public final ReportManager reportManager = new ReportManager();
    public final Executors executors;

    public CrashCore(Object background) {
        this.executors = new Executors(background);
    }

    /** Sends the reports kept from earlier runs: there are none. */
    public static Task sendPending(CrashCore core) {
        return Tasks.forResult(null);
    }

    /** The reports of this run. */
    public static final class ReportManager {
        /** Submits the kept reports: there are none. */
        public Task submit(Object appData, TaskExecutor executor) {
            return Tasks.forResult(null);
        }
    }

    /** The executors crash work runs on. */
    public static final class Executors {
        public final Object background;

        public Executors(Object background) {
            this.background = background;
        }
    }
}
