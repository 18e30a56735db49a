// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): MutationPolicy.
package unnamed;

/**
 * Decides whether a new state value counts as a change from the old one.
 */
public interface MutationPolicy {
    boolean equivalent(Object first, Object second);
}
