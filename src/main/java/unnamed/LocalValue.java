package unnamed;

/** A composition local with a fixed default; a null default means the local must be provided. */
public class LocalValue implements LocalKey {
    public final String name;
    private final Object defaultValue;

    public LocalValue(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object defaultValue() {
        if (defaultValue == null) {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        }
        return defaultValue;
    }
}
