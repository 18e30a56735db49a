package unnamed;

import android.util.SparseArray;

/**
 * NOT_SET maps to 0 and EVENT_OVERRIDE to 5; the values are not contiguous.
 */
public enum OverrideState {
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        // Maps numeric values to the constants; the map is not kept.
        SparseArray array = new SparseArray();
        array.put(0, NOT_SET);
        array.put(5, EVENT_OVERRIDE);
    }

    private OverrideState(){}
}
