package unnamed;

/**
 * The do-nothing one-argument callbacks (kind 3: the app preview sheet's click handler until its
 * host sets one).
 */
public final class SizeFunction implements ActionFunction {
    public final int kind;

    public SizeFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
