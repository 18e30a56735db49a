// Stand-in for androidx.work.Worker (AndroidX WorkManager, not served as a jar here): a piece of background
// work whose doWork runs synchronously and answers with a Result.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final Context mAppContext;

    public Worker(Context context, WorkerParameters workerParams) {
        mAppContext = context.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return mAppContext;
    }

    public abstract Result doWork();

    public static final class Result {
        private static final Result SUCCESS = new Result();

        private Result() {
        }

        public static Result success() {
            return SUCCESS;
        }
    }
}
