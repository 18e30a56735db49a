package unnamed;

/** Runs the delayed action of the given kind on its target once a permission is granted. */
public final class PermissionCallback implements Runnable {
    public final int kind;
    public final Object target;

    public PermissionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        new DelayedAction(kind, target).run();
    }
}
