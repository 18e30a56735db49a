/*
 * Immutable bundle of an executor, an event dispatcher, a value box and two callbacks, all set in
 * one constructor call.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class SubscriberRegistry {
    /**
     * The logger is named after Scheduler rather than this class, so its records appear under that
     * name.
     */
    public static final Logger LOGGER = Logger.getLogger(Scheduler.class.getName());

    public final Executor executor;
    public final EventDispatcher dispatcher;
    public final ValueBox bus;
    public final Callback primary;
    public final Callback secondary;

    public SubscriberRegistry(
            Executor executor, EventDispatcher dispatcher, ValueBox bus, Callback primary, Callback secondary) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.bus = bus;
        this.primary = primary;
        this.secondary = secondary;
    }
}
