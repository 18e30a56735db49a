package unnamed;

/** The model of one list item. */
public interface ItemModel {
}
