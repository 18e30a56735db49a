// Stand-in for Firebase Crashlytics' crash-writing task (obfuscated); inert, writes and sends no report.
package unnamed;

import java.util.concurrent.Callable;

public final class UncaughtExceptionTask implements Callable {
    public final CrashReportController controller;
    public final long timestampMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final TaskOwner settings;

    public UncaughtExceptionTask(CrashReportController controller, long timestampMillis, Throwable throwable, Thread thread, TaskOwner settings) {
        this.controller = controller;
        this.timestampMillis = timestampMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    /**
     * call ignores every field and returns null, while Crashlytics' own callable writes the fatal
     * event and returns a Task for the caller to wait on.
     */
    @Override
    public Object call() {
        return null;
    }
}
