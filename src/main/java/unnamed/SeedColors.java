package unnamed;

/** A seed colour option's two tile colours: even swatches take primary, odd ones secondary. */
public final class SeedColors implements ColorPreviewInfo {
    public final int primary;
    public final int secondary;

    public SeedColors(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
