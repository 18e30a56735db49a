package unnamed;

/** Refreshes what it shows; animate says whether the change may be animated. */
public interface StateUpdater {
    void update(boolean animate);
}
