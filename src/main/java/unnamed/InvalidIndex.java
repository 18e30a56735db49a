/*
 * Index type with a shared INVALID instance that holds index -1.
 */
package unnamed;

public final class InvalidIndex extends IndexBase {
    public static final InvalidIndex INVALID = new InvalidIndex(-1);

    public InvalidIndex(int index) {
        super(index);
    }

}
