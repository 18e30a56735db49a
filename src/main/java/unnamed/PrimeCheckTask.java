package unnamed;

/**
 * Stand-in for the background purchase check that OsUtil.isPrimeUser starts: it reaches no
 * store, so it finds no purchase and the stored
 * is_purchased / is_subscribed answers (unpaid by default) stay as they are.
 */
public final class PrimeCheckTask implements Runnable {
    public final int kind;

    public PrimeCheckTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
