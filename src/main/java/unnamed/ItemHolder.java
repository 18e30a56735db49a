/*
 * Holds one item model in a final field set at construction.
 */
package unnamed;

public final class ItemHolder {

    public final ItemModel model;

    public ItemHolder(ItemModel model) {
        this.model = model;
    }
}
