/*
 * Holds the constant ZERO. Its static initializer also builds an empty ScatterSet(0) and keeps no
 * reference to it.
 */
package unnamed;

public abstract class Constants2 {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ScatterSet(0);
    }
}
