// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): MeasureStepList.
package unnamed;

/**
 * A value handed to a measuring step, tagged with the step's kind.
 */
public final class MeasureStepList {
    public final int kind;
    public final Object mapper;

    public MeasureStepList(int kind, Object mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }
}
