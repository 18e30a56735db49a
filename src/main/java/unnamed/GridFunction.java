package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kind 16 (DecorationRenderer): a cell of the 3x3 grid over the face becomes its index when it is
 * free (true), else -1.
 */
public final class GridFunction implements Function2 {
    public final int kind;

    public GridFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index, Object free) {
        return (Boolean) free ? (Integer) index : -1;
    }
}
