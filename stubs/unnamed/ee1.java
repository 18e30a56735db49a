// Stand-in for Kotlin's empty map (obfuscated EmptyMap).
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ee1 {
    public static final Map a = Collections.emptyMap();

    private ee1() {
    }
}
