package unnamed;

/** The receiver a queued event is delivered to (its listener decides what receiving means). */
public interface EventType {
}
