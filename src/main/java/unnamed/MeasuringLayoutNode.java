/*
 * Layout node that stores scope metrics in shared state, then runs its measure policy.
 */
package unnamed;

import java.util.List;

public final class MeasuringLayoutNode extends LayoutNodeBase {
    public final LayoutState state;
    public final Function2 measurePolicy;

    public MeasuringLayoutNode(LayoutState state, Function2 measurePolicy, String debugInfo) {
        super(debugInfo);
        this.state = state;
        this.measurePolicy = measurePolicy;
    }

    /**
     * Copies layout direction, density and font scale into state.params before either branch. If
     * the scope is not looking ahead and the root has a lookahead root, it resets
     * lookaheadSlotIndex, measures with lookaheadParams and wraps the result with the slot index
     * the policy reached. Otherwise it does the same with slotIndex, params and the second wrapper
     * type.
     */
    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        MeasureResult result;
        LayoutState state = this.state;
        state.params.layoutDirection = scope.getLayoutDirection();
        MeasureParams measureParams = state.params;
        measureParams.density = scope.getDensity();
        measureParams.fontScale = scope.getFontScale();
        if (!scope.isLookingAhead() && (state.root.lookaheadRoot != null)) {
            state.lookaheadSlotIndex = 0;
            result = (MeasureResult) measurePolicy.invoke(state.lookaheadParams, new ConstraintMath(constraints));
            int i = state.lookaheadSlotIndex;
            return new SizedDelegate(result, state, i, result);
        }
        state.slotIndex = 0;
        result = (MeasureResult) measurePolicy.invoke(measureParams, new ConstraintMath(constraints));
        int i2 = state.slotIndex;
        return new SizedDelegate2(result, state, i2, result);
    }
}
