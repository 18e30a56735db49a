/*
 * Defers a call on a lifecycle object: mode 0 passes it to the static b method, and any other mode
 * to the static e method.
 */
package unnamed;

public final class LifecycleRunnable implements Runnable {
    public final int mode;
    public final com.ironsource.lifecycle.b lifecycle;

    public LifecycleRunnable(com.ironsource.lifecycle.b lifecycle, int mode) {
        this.mode = mode;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        com.ironsource.lifecycle.b lifecycle = this.lifecycle;
        // Any mode other than 0, negative values included, takes the default branch.
        switch (mode) {
            case 0:
                com.ironsource.lifecycle.b.b(lifecycle);
                return;
            default:
                com.ironsource.lifecycle.b.e(lifecycle);
                return;
        }
    }
}
