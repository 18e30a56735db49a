/*
 * A MutableFloatArray built from an int argument, with a public pending flag added.
 */
package unnamed;

public final class FlaggedBuffer extends MutableFloatArray {
    public boolean pending;

    public FlaggedBuffer(int i) {
        super(i);
    }
}
