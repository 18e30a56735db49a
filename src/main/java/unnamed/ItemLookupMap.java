package unnamed;

import java.util.HashMap;

/** The item found for each role, by Key. */
public final class ItemLookupMap extends HashMap<Object, Object> {

    public ItemLookupMap(int capacity) {
        super(Math.max(capacity, 1));
    }
}
