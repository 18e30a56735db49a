/*
 * Concrete HolderBase that only passes its owner to the superclass constructor.
 */
package unnamed;

public final class DerivedHolder extends HolderBase {
    public DerivedHolder(HolderOwner owner) {
        super(owner);
    }
}
