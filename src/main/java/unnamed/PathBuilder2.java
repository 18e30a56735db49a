package unnamed;

/**
 * Small shared helpers under one name (only the members the built files call are written).
 */
public final class PathBuilder2 {
    private PathBuilder2() {
    }

    /**
     * One channel of a colour drawn under an overlay (source over, like
     * StringUtils.blendAlpha): colorAlpha * channel * remaining + overlayTerm, where
     * overlayTerm is the overlay's channel times its alpha.
     */
    public static float blendChannel(float colorAlpha, float channel, float remaining, float overlayTerm) {
        return colorAlpha * channel * remaining + overlayTerm;
    }

    /** Appends the three parts to the builder and returns its text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
