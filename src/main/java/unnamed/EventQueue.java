package unnamed;

/**
 * One name over the roles its callers use: kind 15 is a raw SQL query (the SQL and its
 * arguments), kind 9 a FIFO of queued events (EventQueueHandler), kind 18 a text with its word iterator, and the
 * billing client's disconnect notice carries the client.
 */
public final class EventQueue implements NamedCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    /** Billing role: the client whose listener is told of the disconnect. */
    public Object client;
    /** Queue role (kind 9): the events waiting, oldest first. */
    private final java.util.ArrayDeque<QueuedEvent> events = new java.util.ArrayDeque<>();

    public EventQueue(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public EventQueue(int kind, boolean unused) {
        this(kind, null, null);
    }

    /** Billing role: a disconnect notice for the client. */
    public EventQueue(Object client) {
        this(0, null, null);
        this.client = client;
    }

    /** Query role: the SQL text. */
    @Override
    public String getName() {
        return (String) first;
    }

    /** Query role: the SQL arguments (may be null). */
    public Object[] getArgs() {
        return (Object[]) second;
    }

    /** Queue role: adds the event at the end. */
    public synchronized void offer(QueuedEvent event) {
        events.addLast(event);
    }

    /** Queue role: takes the oldest event, or null when none waits. */
    public synchronized QueuedEvent poll() {
        return events.pollFirst();
    }

    @Override
    public void onResult(ResultData resultData) {
    }
}
