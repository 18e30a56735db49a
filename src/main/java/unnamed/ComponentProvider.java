package unnamed;

/** Makes a component from the others in the container. */
public interface ComponentProvider {
    Object get(ServiceContainer container);
}
