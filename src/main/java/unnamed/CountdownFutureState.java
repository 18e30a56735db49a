/*
 * Holds a volatile set reference and a volatile int, and picks the helper that updates them
 * atomically once, when the class loads. Field updaters bound to h and i are tried first. If
 * building them throws, a lock-based helper is used instead and the failure is logged.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CountdownFutureState extends AbstractFutureBase {
  public static final Logger logger = Logger.getLogger(CountdownFutureState.class.getName());

  // The names of these two fields are looked up by the field updaters below.
  public volatile Set h;

  public volatile int i;

  /**
   * Set in the static block and shared by every instance, so all subclasses use one update
   * strategy.
   */
  public static final ColorListUtils ATOMIC_HELPER;

  static {
    ColorListUtils helper;
    Throwable thrown = null;

    try {
      helper =
          new FieldUpdaters(
              AtomicReferenceFieldUpdater.newUpdater(
                  CountdownFutureState.class, Set.class, "h"),
              (AtomicIntegerFieldUpdater.newUpdater(CountdownFutureState.class, "i")));
    } catch (Throwable t) {
      thrown = t;
      helper = new SynchronizedAtomicHelper();
    }
    ATOMIC_HELPER = helper;

    // The logging happens after the assignment, so a failure still leaves a working fallback
    // helper in place.
    if (thrown != null) {
      logger.log(Level.SEVERE, "SafeAtomicHelper is broken!", thrown);
    }
  }
}
