package unnamed;

import java.util.List;

/** Holds the items a list screen shows. */
public final class ItemListHolder {
    public final List items;

    public ItemListHolder(List items) {
        this.items = items;
    }
}
