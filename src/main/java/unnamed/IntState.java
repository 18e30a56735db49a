/*
 * Stores the int boxed in a structural-policy MutableValue; getIntValue casts it back, so a
 * non-Integer set through setValue fails there.
 */
package unnamed;

/** A mutable state holding an int. */
public class IntState extends MutableValue {
    public IntState(int value) {
        super(value, ComposeConstants.STRUCTURAL_POLICY);
    }

    public int getIntValue() {
        return (Integer) getValue();
    }

    public void setIntValue(int value) {
        setValue(value);
    }
}
