package unnamed;

/** The trace level the tracing code reads before each section (0 = sections only). */
public final class TraceFlags {
    public static int level;

    private TraceFlags() {
    }
}
