/*
 * Holds one mutable list, empty at first, that callers fill directly.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {
    public final ArrayList items = new ArrayList();
}
