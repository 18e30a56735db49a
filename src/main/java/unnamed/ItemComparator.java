package unnamed;

import java.util.Comparator;

/** Orders items by priority, highest first. */
public final class ItemComparator implements Comparator<Item> {

    @Override
    public int compare(Item first, Item second) {
        return Integer.compare(second.priority, first.priority);
    }
}
