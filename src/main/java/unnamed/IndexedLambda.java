package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Functions of a list index, by kind: 2 gives the key of the item at that index through a key function. */
public final class IndexedLambda extends LambdaBase implements Fn1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedLambda(int kind, Object first, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object index) {
        switch (kind) {
            case 2:
                return ((Function1) first).invoke(((List) second).get(((Integer) index).intValue()));
            default:
                throw new IllegalStateException("IndexedLambda kind " + kind + " has no function");
        }
    }
}
