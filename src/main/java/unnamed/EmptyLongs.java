/*
 * Holds a shared zero-length long array; loading the class also constructs an a73 with 0.
 */
package unnamed;

public abstract class EmptyLongs {
    public static final long[] EMPTY;

    static {
        new a73(0);
        EMPTY = new long[0];
    }
}
