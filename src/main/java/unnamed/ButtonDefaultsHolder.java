package unnamed;

/** Button colours. */
public final class ButtonDefaultsHolder {
    private ButtonDefaultsHolder() {
    }

    /** The container colour given, with white content. */
    public static long[] buttonColors(long containerColor, AppComposer composer) {
        return new long[]{containerColor, AppColors.pack(0xFFFFFFFF)};
    }
}
