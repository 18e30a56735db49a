package unnamed;

/** One segment of a queue's linked segment list; a queue cell holds either a segment or CLOSED. */
public class QueueSegment {
}
