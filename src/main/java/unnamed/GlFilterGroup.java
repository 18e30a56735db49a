package unnamed;

import java.util.ArrayList;

/**
 * A piece of a GL scene with work queued for the GL thread: runOnDraw runs, on that thread, what
 * addRunOnDraw queued since the last frame.
 */
public class GlFilterGroup {
    private final ArrayList<Runnable> runOnDraw = new ArrayList<>();

    public void addRunOnDraw(Runnable task) {
        synchronized (runOnDraw) {
            runOnDraw.add(task);
        }
    }

    public void runOnDraw() {
        ArrayList<Runnable> tasks;
        synchronized (runOnDraw) {
            if (runOnDraw.isEmpty()) {
                return;
            }
            tasks = new ArrayList<>(runOnDraw);
            runOnDraw.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
