package unnamed;

/** The argument of a suspended call, kept in its continuation while it waits. */
public interface SuspendArgument {
}
