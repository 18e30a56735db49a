/*
 * A CollectionUtils2 subclass with no members of its own, shared through INSTANCE.
 */
package unnamed;

public final class EmptyDefaults extends CollectionUtils2 {
    public static final EmptyDefaults INSTANCE = new EmptyDefaults();
}
