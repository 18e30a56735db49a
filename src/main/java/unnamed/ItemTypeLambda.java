package unnamed;

import java.util.List;

/** The content type of the list item at an index; all items of these lists share one type (null). */
public final class ItemTypeLambda extends LambdaBase implements Fn1 {
    public final List items;
    public final int kind;

    public ItemTypeLambda(List items, int kind) {
        super(1);
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
