package unnamed;

/** Places a child of the given size in the given space on the vertical axis. */
public interface VerticalAlignment {
    int align(int size, int space);
}
