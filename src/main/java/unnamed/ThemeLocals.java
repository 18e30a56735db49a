package unnamed;

/** Composition locals of the app theme. */
public final class ThemeLocals {
    public static final LocalValue COLORS = new LocalValue("LocalAppColors", AppColors.DEFAULT);

    private ThemeLocals() {
    }
}
