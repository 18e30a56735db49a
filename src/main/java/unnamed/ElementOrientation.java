package unnamed;

/** The axis a configured element works along. */
public enum ElementOrientation {
    Vertical, Horizontal
}
