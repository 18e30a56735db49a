package unnamed;

/** What a suspended call acts on, kept in its continuation while it waits. */
public interface SuspendTarget {
}
