// Stand-in for Crashlytics' report loader (obfuscated name; analytics internals, inert): once
// settings arrive it would send stored reports (m.S) on the worker (e.b) and complete q.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class wt0 {
    public final ReportSender m = new ReportSender();
    public final WorkerHolder e = new WorkerHolder();
    public final TaskCompletionSource q = new TaskCompletionSource();

    /** Checks the loader is ready; nothing to check here. */
    public static void a(wt0 loader) {
    }

    /** Sends stored reports; there are none to send. */
    public static final class ReportSender {
        public void S(Object reports, TaskExecutor executor) {
        }
    }

    /** Holds the worker executor (b). */
    public static final class WorkerHolder {
        public Object b;
    }
}
