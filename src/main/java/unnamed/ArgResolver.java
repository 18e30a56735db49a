/*
 * Subclasses decide whether a SlotOwner of passed arguments is accepted and turn it into a
 * Continuation2 array.
 */
package unnamed;

public abstract class ArgResolver {
    public abstract boolean accepts(SlotOwner passedArgs);
    public abstract Continuation2[] resolveArgs(SlotOwner passedArgs);
}
