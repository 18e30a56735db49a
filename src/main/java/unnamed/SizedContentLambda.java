/*
 * Composition lambda that shows a ToggleIndicator with a remembered state callback, either inside
 * a sized row or directly on the given modifier. When size holds a real packed float pair, the
 * code builds a row arranged at the start or end according to alignEnd, sizes it from the two
 * floats, and places the indicator inside with a SizeLambda. When size is the unspecified
 * sentinel, it hands the caller's modifier straight to the indicator with a DispatchLambda.
 */
package unnamed;

public final class SizedContentLambda extends LambdaBase implements TwoArgFunction {
    public final long size;
    public final boolean alignEnd;
    public final LayoutInfo modifier;
    public final SizeState state;

    public SizedContentLambda(long j, boolean z, LayoutInfo modifier, SizeState state) {
        super(2);
        this.size = j;
        this.alignEnd = z;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer2 = (Composer2) obj;
        int intValue = ((Number) obj2).intValue();
        AutotestExportHelper empty = ComposerKeys.empty;
        al0 composer;
        // When the low two bits of the flags equal 2 and composer.x() returns true, only
        // composer.L() runs and nothing is emitted.
        if ((intValue & 3) == 2 && (composer = (al0) composer2).x()) {
            composer.L();
        } else {
            long j = this.size;
            SizeState state = this.state;
            boolean z = this.alignEnd;
            // A packed pair of NaN floats marks an unspecified size.
            if (j != 9205357640488583168L) {
                composer = (al0) composer2;
                composer.Q(-837727128);
                bm arrangement = z ? ScreenMetrics.end : ScreenMetrics.start;
                // The high 32 bits become the first float and the low 32 bits the second. For
                // example, 24f in both halves is 0x41C0000041C00000, which unpacks to 24.0 and
                // 24.0.
                float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
                LayoutInfo then = androidx.compose.foundation.layout.b.g(this.modifier, intBitsToFloat, intBitsToFloat2, 0.0f, 0.0f, 12);
                f24 measurePolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, AutotestExportHelper.rowAlignment, composer, 0);
                int i = composer.P;
                Scope scope = composer.m();
                LayoutInfo resolvedModifier = ModifierMaterializer.materialize(composer, then);
                UiNodeHolder.companion.getClass();
                ComposeNodeFactory nodeFactory = UiNodeCompanion.constructor;
                // Emits the row node, then sets its measure policy, local scope, key hash and
                // resolved modifier on it in that order.
                composer.T();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.c0();
                }
                NodeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
                NodeUpdater.set(composer, UiNodeCompanion.setLocalMap, scope);
                ConfigSourceA updateBlock = UiNodeCompanion.setCompositeKeyHash;
                // The key-hash update runs only when composer.O is true or the stored value
                // differs from i.
                if (composer.O || !hd2.i(composer.G(), i)) {
                    DrawImage.applyKeyHash(i, composer, i, updateBlock);
                }
                NodeUpdater.set(composer, UiNodeCompanion.setModifier, resolvedModifier);
                boolean changed = composer.h(state);
                Object objRememberedValue = composer.G();
                // A new SizeLambda is built only when state changed or nothing has been stored
                // yet, so later passes reuse the same instance.
                if (changed || objRememberedValue == empty) {
                    objRememberedValue = new SizeLambda(2, state);
                    composer.Z(objRememberedValue);
                }
                ToggleIndicator.content(EmptyModifier.INSTANCE, (yt1) objRememberedValue, z, composer, 6);
                composer.p(true);
                composer.p(false);
            } else {
                composer = (al0) composer2;
                // This branch emits no row node, so it closes only one level, where the sized
                // branch closes two.
                composer.Q(-836867312);
                boolean changed2 = composer.h(state);
                Object objRememberedValue2 = composer.G();
                if (changed2 || objRememberedValue2 == empty) {
                    objRememberedValue2 = new DispatchLambda(2, state);
                    composer.Z(objRememberedValue2);
                }
                ToggleIndicator.content(this.modifier, (yt1) objRememberedValue2, z, composer, 0);
                composer.p(false);
            }
        }
        return t55.a;
    }
}
