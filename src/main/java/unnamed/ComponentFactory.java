package unnamed;

/** Makes the component for a dependency key. */
public final class ComponentFactory {
    public final Dependency key;

    public ComponentFactory(Dependency key) {
        this.key = key;
    }
}
