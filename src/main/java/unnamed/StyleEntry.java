package unnamed;

/**
 * One entry of a style list.
 */
public interface StyleEntry {
}
