package unnamed;

import java.util.List;

/** The content of a list item: the item at the given index. */
public final class ItemContentLambda extends LambdaBase implements Fn1 {
    public final List items;

    public ItemContentLambda(List items) {
        super(1);
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return items.get(((Integer) index).intValue());
    }
}
