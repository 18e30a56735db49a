package unnamed;

/** Takes the events an EventQueueHandler drains, one at a time, on the handler's looper. */
public interface EventListener {
    void deliver(QueuedEvent event);
}
