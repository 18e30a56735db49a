package unnamed;

/** Where a pending result comes from. */
public interface ResultSource {
}
