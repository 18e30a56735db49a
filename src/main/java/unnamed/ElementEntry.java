package unnamed;

/** One entry of an element list. */
public interface ElementEntry {
}
