package unnamed;

/** How a configured element carries on after a gesture ends (a fling). */
public interface ElementBehavior {
}
