// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): StepOffsetMapper.
package unnamed;

/**
 * Maps an offset through a measured step list; also names the modifier it contributes and
 * whether it is active.
 */
public interface StepOffsetMapper {
    long computeOffset(long offset, int index, MeasureStepList measureStepList);

    LayoutInfo getLayoutInfo();

    boolean isActive();
}
