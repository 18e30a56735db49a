package unnamed;

/** Holds a dependency for the provider that hands it out. */
public class DependencyHolder {
    public final Object value;

    public DependencyHolder(Object value) {
        this.value = value;
    }
}
