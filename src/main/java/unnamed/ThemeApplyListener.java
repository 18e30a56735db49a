package unnamed;

/**
 * Told when a theme has been applied; target is the apply screen.
 */
public final class ThemeApplyListener {
    public final Object target;

    public ThemeApplyListener(Object target) {
        this.target = target;
    }
}
