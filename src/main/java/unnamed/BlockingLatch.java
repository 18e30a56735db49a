package unnamed;

import java.util.concurrent.CountDownLatch;

/** Lets one thread wait until another has finished a single piece of work. */
public final class BlockingLatch {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void countDown() {
        latch.countDown();
    }

    /** Waits until countDown has been called, even across interrupts (which are then restored). */
    public void await() {
        boolean interrupted = false;
        while (true) {
            try {
                latch.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
