/*
 * Interface for an indexed, keyed item with per-placeable parent data and offsets.
 */
package unnamed;

public interface IndexedKeyedList {

    int getIndex();

    int getLane();

    int getSpan();

    Object getParentData(int i);

    long getOffset(int i);

    int getPlaceableCount();

    Object getKey();
}
