package launcher.pie.launcher.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import java.util.concurrent.Executor;

/**
 * The launcher's shared executors: UI_HELPER_EXECUTOR runs short tasks that should stay off the
 * main thread (registering listeners, small system calls) one after another on its own thread.
 */
public final class Executors {
    public static final Executor UI_HELPER_EXECUTOR = newLooperExecutor("UiThreadHelper");

    private Executors() {
    }

    private static Executor newLooperExecutor(String name) {
        HandlerThread thread = new HandlerThread(name, Process.THREAD_PRIORITY_FOREGROUND);
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        return handler::post;
    }
}
