/*
 * Holds the four colours composables draw with, stored as packed longs that carry the ARGB int in
 * the high 32 bits; pack and toArgb convert between the two forms.
 */
package unnamed;

/** The colours composables draw with, as packed colour longs (ARGB in the high 32 bits). */
public final class AppColors {
    public static final AppColors DEFAULT = new AppColors(pack(0xFF6750A4), pack(0xFFFFFBFE), pack(0xFF79747E),
            pack(0xFFFFFBFE));

    public final long accentColor;
    public final long backgroundColor;
    public final long outlineColor;
    public final long surfaceColor;

    public AppColors(long accentColor, long backgroundColor, long outlineColor, long surfaceColor) {
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.outlineColor = outlineColor;
        this.surfaceColor = surfaceColor;
    }

    public static long pack(int argb) {
        // The masked int moves into the high half and the low half stays zero, so pack(0xFF6750A4)
        // gives 0xFF6750A400000000L.
        return (argb & 0xffffffffL) << 32;
    }

    public static int toArgb(long color) {
        // The unsigned shift brings the high half back down, so this returns the int that pack was
        // given.
        return (int) (color >>> 32);
    }
}
