// Stand-in for AndroidX Activity's FullyDrawnReporter (obfuscated): whether the activity reported itself fully drawn.
package unnamed;

public final class DrawnReporter {
    public final Object lock = new Object();
    public boolean reported;

    /** Marks the activity as fully drawn. */
    public void report() {
        synchronized (lock) {
            reported = true;
        }
    }
}
