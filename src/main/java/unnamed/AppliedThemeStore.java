package unnamed;

/** The theme last applied from the store (the download screen's apply updates it). */
public final class AppliedThemeStore extends StateHolder {
    public static final AppliedThemeStore sharedState = new AppliedThemeStore();
    public static final AppliedThemeStore appliedTheme = sharedState;

    private volatile ThemeInfo2 current;

    public void update(ThemeInfo2 theme) {
        current = theme;
    }

    public ThemeInfo2 get() {
        return current;
    }
}
