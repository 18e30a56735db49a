package unnamed;

/** A colour found in an image and how many of its pixels have it (its priority). */
public final class Item {
    public final int color;
    public final int priority;

    public Item(int color, int priority) {
        this.color = color;
        this.priority = priority;
    }
}
