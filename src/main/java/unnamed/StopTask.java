package unnamed;

/** One step of a window animation: runs its helper's pending frame. */
public final class StopTask implements Runnable {
    public final WindowAnimHelper helper;
    private final Runnable frame;

    public StopTask(WindowAnimHelper helper, Runnable frame) {
        this.helper = helper;
        this.frame = frame;
    }

    @Override
    public void run() {
        WindowAnimHelper.getPendingFlag(helper).set(false);
        frame.run();
    }
}
