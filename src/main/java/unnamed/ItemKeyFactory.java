package unnamed;

/** Gives the key of a list item; kind 0 uses the item itself as its key. */
public final class ItemKeyFactory extends LambdaBase implements Fn1 {
    public final int kind;

    public ItemKeyFactory(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return item;
    }
}
