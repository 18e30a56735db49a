package unnamed;

/**
 * Represents the default font family.
 */
public final class DefaultFontFamily extends FontFamily2 {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
