package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 5 (DecorationRenderer): keeps the grid cells that GridFunction marked free (index 0 or more). */
public final class GridPredicate implements Function1 {
    public final int kind;

    public GridPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cell) {
        return ((Integer) cell) >= 0;
    }
}
