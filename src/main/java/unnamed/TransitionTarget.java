package unnamed;

/** Tells whether two items stand for the same thing. */
public interface TransitionTarget {
    boolean areSame(ComparableItem a, ComparableItem b);
}
