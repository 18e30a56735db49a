/*
 * Declares an owner that adds a StateRegistry to what LifecycleProvider supplies.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleProvider {
    StateRegistry getSavedStateRegistry();
}
