package unnamed;

/** One value of a ValueList; it knows whether it is a default. */
public interface ValueEntry {
    boolean isDefault();
}
