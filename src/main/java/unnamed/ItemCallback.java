package unnamed;

/** Marks a callback object handed to item lists. */
public interface ItemCallback {
}
