package unnamed;

/** Makes a component's instance from the components it may use. */
public interface InstanceFactory {
    Object create(ServiceContainer container);
}
