package unnamed;

/**
 * Small shared helpers under one name (only the members the built files call are written).
 */
public final class PathBuilder2 {
    private PathBuilder2() {
    }

    /** The three parts joined, e.g. a message around a path. */
    public static String format(String first, String second, String third) {
        return first + second + third;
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

    /** A builder that starts with the text. */
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    /** Appends the four parts to the builder in order. */
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** Appends the two parts to the builder and returns its text. */
    public static String appendAndBuild(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    /** Left margin that centres slots gaps of interval px in the free width (split in k parts). */
    public static float startPosition(int slots, float interval, float free, float k) {
        return (free - slots * interval) / k;
    }

    /** The path in raw with the separator and name appended, e.g. root + "/" + "pie_launcher". */
    public static String buildPath(String separator, String name, StringBuilder raw) {
        return raw.append(separator).append(name).toString();
    }

    /** The layout inflated from the parent's context into root (attached only when attach is set). */
    public static android.view.View inflate(android.view.ViewGroup parent, int layoutId, android.view.ViewGroup root, boolean attach) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }
}
