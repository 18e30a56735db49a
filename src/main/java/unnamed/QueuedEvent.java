package unnamed;

/** An event waiting in an EventQueueHandler's queue, with the receiver it goes to. */
public final class QueuedEvent {
    public final EventType type;
    public final Object event;

    private QueuedEvent(EventType type, Object event) {
        this.type = type;
        this.event = event;
    }

    public static QueuedEvent obtain(EventType type, Object event) {
        return new QueuedEvent(type, event);
    }
}
