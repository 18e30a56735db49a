/*
 * Bundles an item list and index entries with an empty checked-state array and lookup map, and
 * picks maxItem during construction.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public final class ItemIndex {

    public ItemIndex(List<Item> items, ArrayList<IndexEntry2> entries) {
        this.items = items;
        this.entries = entries;
        this.checkedStates = new SparseBooleanArray();
        this.lookup = new ItemLookupMap(0);

        // keep the item with the highest priority
        Item maxItem = null;
        // Starting at Integer.MIN_VALUE with a strict > keeps the first of equal priorities; an
        // empty list, or one where every priority is MIN_VALUE, leaves maxItem null.
        int maxPriority = Integer.MIN_VALUE;
        for (Item item : items) {
            if (item.priority > maxPriority) {
                maxItem = item;
                maxPriority = item.priority;
            }
        }
        this.maxItem = maxItem;
    }

    public static final ItemComparator DEFAULT_COMPARATOR = new ItemComparator();

    public final List<Item> items;
    public final Item maxItem;
    public final List<IndexEntry2> entries;
    public final SparseBooleanArray checkedStates;
    public final ItemLookupMap lookup;

    /**
     * Reads lookup, which the constructor creates empty.
     */
    public final Item findItem(Key key) {
      return (Item)this.lookup.get(key);
   }
}
