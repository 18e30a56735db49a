/*
 * Joins java.util.List and zf2 in one type, adding nothing else.
 */
package unnamed;

import java.util.List;

public interface ObservableList extends List, zf2 {
}
