/*
 * Holds one shared EmptyHolder in EMPTY, created once at class initialization. The volatile
 * instance slot is separate and starts null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyHolder {

    public static volatile EmptyHolder instance;

    public static final EmptyHolder EMPTY;

    static {
        EmptyHolder holder = new EmptyHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY = holder;
    }
}
