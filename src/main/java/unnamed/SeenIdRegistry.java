package unnamed;

import java.util.HashSet;

/** The ids LogHelper has already recorded in this process. */
public final class SeenIdRegistry {
    public static final HashSet<String> seenIds = new HashSet<>();
}
