// Stand-in for Firebase component plumbing (Firebase internals, not served): ComponentCreator.
package unnamed;

/**
 * Creates a component from the dependencies held by a service container.
 */
public interface ComponentCreator {
    Object create(ServiceContainer serviceContainer);
}
