package unnamed;

/** Finishes a path started with PathBuilder2.start. */
public final class PathJoiner {
    /** Appends the four parts in order and returns the whole path. */
    public static String join(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
