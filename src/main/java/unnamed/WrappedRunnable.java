/*
 * A Runnable wrapper whose mode decides how the task runs. Mode 0 logs and swallows any Exception,
 * mode 1 runs the task directly and delegates toString to it, and any other value first resets the
 * current thread to default priority.
 */
package unnamed;

import android.os.Process;
import android.util.Log;

public final class WrappedRunnable implements Runnable {

    public final Runnable task;

    public final int mode;

    public WrappedRunnable(int type, Runnable item) {
        this.mode = type;
        this.task = item;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Runnable task = this.task;
        switch (mode) {
            case 0:
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    // Only Exception is caught; Errors and other Throwables still propagate.
                    Log.e("Executor", "Background execution failure.", e);
                }
                return;
            case 1:
                task.run();
                return;
            default:
                // 0 is the platform's default thread priority, and it stays set on whichever
                // thread runs this afterwards.
                Process.setThreadPriority(0);
                task.run();
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
