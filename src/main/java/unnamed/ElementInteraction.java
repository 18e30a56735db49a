package unnamed;

/** Where a configured element reports its interactions. */
public interface ElementInteraction {
}
