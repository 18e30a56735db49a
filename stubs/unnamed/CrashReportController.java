// Stand-in for Firebase Crashlytics' CrashlyticsController (obfuscated); inert, holds the executor crash work goes to.
package unnamed;

public final class CrashReportController {
    public final Workers executors;

    public CrashReportController(Object commonExecutor) {
        this.executors = new Workers(commonExecutor);
    }

    /** The executors crash handling runs on. */
    public static final class Workers {
        public final Object common;

        public Workers(Object common) {
            this.common = common;
        }
    }
}
