package unnamed;

import java.util.List;

/** A saved suite's row in the autotest screen's list (a lazy list item's content): the suite's name. */
public final class SuiteItemContent {
    public final MutableValue state;
    public final List suites;
    public final int kind;

    public SuiteItemContent(MutableValue state, List suites, int kind) {
        this.state = state;
        this.suites = suites;
        this.kind = kind;
    }

    /** Composes the row of the suite at index. */
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        LayoutPrimitives.text((ComposerHandle) composer, String.valueOf(suites.get((Integer) index)));
        return UnitValue.INSTANCE;
    }
}
