package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Runs work off the main thread with a follow-up on it, and makes toasts. */
public class TaskRunner {
    /** Runs the task on the background worker, then the follow-up (if any) on the main thread. */
    public static void execute(final Runnable task, final Runnable then) {
        TaskExecutor2.execute(() -> {
            task.run();
            if (then != null) {
                new Handler(Looper.getMainLooper()).post(then);
            }
        });
    }

    public static Toast makeToast(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }
}
