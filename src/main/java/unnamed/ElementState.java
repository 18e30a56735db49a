package unnamed;

/** The state a configured element drives (a scroll position). */
public interface ElementState {
}
