package unnamed;

/** Turns one value into another. */
public interface SettingsCallback {
    Object apply(Object value);
}
