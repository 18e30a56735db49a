package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collection helpers of Kotlin's standard library that its callers use. */
public final class CollectionHelpers {

    private CollectionHelpers() {
    }

    /** A map of the pairs, in their order; a later pair with the same key wins. */
    public static Map mapOfPairs(KeyValue[] pairs) {
        LinkedHashMap map = new LinkedHashMap(Math.max(16, pairs.length * 2));
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
