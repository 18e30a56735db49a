package unnamed;

/**
 * Style entry told apart by a constant.
 */
public final class ConstantFactory implements StyleEntry {
    public final int value;

    public ConstantFactory(int value) {
        this.value = value;
    }
}
