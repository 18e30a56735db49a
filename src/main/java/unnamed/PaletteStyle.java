package unnamed;

/** How a colour scheme spreads a seed colour over its tonal palettes. */
public enum PaletteStyle {
    TONAL_SPOT, SPRITZ, VIBRANT, EXPRESSIVE, RAINBOW, FRUIT_SALAD, CONTENT, MONOCHROMATIC,
    MULTI_HUE, MINIMALIST, GLASS;

    /** The style's five tonal palettes. */
    public final PreferenceStore spec = BillingCallbacks.specOf(this);
}
