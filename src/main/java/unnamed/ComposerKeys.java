package unnamed;

/** Shared keys. */
public class ComposerKeys {
    /** Where a pair's default values start in its spec's arguments (first, then second). */
    public static final int DEFAULT_KEY = 0;
}
