package unnamed;

/** A provider that always gives the instance it was built with. */
public final class InstanceProvider implements UnscopedProvider {
    private final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
