/*
 * Compose content lambda for the edit-info activity whose kind picks one of three bodies. Kind 0
 * delegates to the activity's screenContent. Kind 1 renders a scaffold with a fixed top bar, a
 * header lambda over the activity and a themed background color. Any other kind builds a column
 * holding a section title, a four-column grid of shape choices and a row of two buttons. Kinds 1
 * and up skip their body when the composer reports no change. Their click actions are kept in
 * composer slots, so recomposition reuses them until the activity changes.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.welrovan.editlib.EditInfoActivity;

import launcher.pie.launcher.R;

public final class EditIconShapeContent implements Fn2 {
    public final int kind;
    public final EditInfoActivity activity;

    /**
     * kind 0 and 1 select their own bodies; every other value selects the shape-editor column.
     */
    public EditIconShapeContent(int kind, EditInfoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return EditInfoActivity.screenContent(this.activity, (Composer2) obj, (Integer) obj2);
            case 1: {
                EditInfoActivity editInfoActivity = this.activity;
                Composer2 composer2 = (Composer2) obj;
                // When the low two bits of the change flags equal 2 and the composer allows
                // skipping, the group is skipped and its earlier output is kept.
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerCore) composer2).isSkipping()) {
                    ((ComposerCore) composer2).skipGroup();
                    return UnitValue.INSTANCE;
                }
                ScreenScaffold.render(CoroutineLauncher.topBarContent, null, ColorStateListUtils.lambdaOf(1650983641, new HeaderContent(editInfoActivity, 2, (byte) 0), composer2), null, 0.0f, null, DisplayInfo.colorFor(AnimationKeyFactory.backgroundKey, composer2), composer2, 390, 186);
                return UnitValue.INSTANCE;
            }
            default: {
                EditInfoActivity editInfoActivity2 = this.activity;
                Composer2 composer22 = (Composer2) obj;
                int intValue = ((Integer) obj2).intValue();
                IconRequest emptyKey = ComposerKeys.EMPTY;
                if ((intValue & 3) == 2 && ((ComposerCore) composer22).isSkipping()) {
                    ((ComposerCore) composer22).skipGroup();
                    return UnitValue.INSTANCE;
                }
                FillElement fillElement = androidx.compose.foundation.layout.b.b;
                // The column's measure policy, composite key and locals are captured before the
                // node starts, because they are applied to that node right after it is created or
                // reused.
                ColumnMeasure columnMeasure = ColumnLayout.columnMeasure(ThemeAttrs.columnArrangement, IconRequest.columnAlignment, composer22, 0);
                ComposerCore impl = (ComposerCore) composer22;
                int compositeKey = impl.compoundKey;
                LocalsMap locals = impl.currentLocals();
                Modifier2 modifier = CustomColorPrefKeys.materialize(composer22, fillElement);
                ComposeNodes.COMPANION.getClass();
                NodeFactory constructor = ComposeNodeFactories.constructor;
                ComposerCore impl1 = (ComposerCore) composer22;
                impl1.startNode();
                // During first composition a new layout node is created; on recomposition the
                // existing one is reused in place.
                if (impl1.inserting) {
                    impl1.createNode(constructor);
                } else {
                    impl1.reuseNode();
                }
                AdConfigHolder.update(composer22, ComposeNodeFactories.setMeasure, columnMeasure);
                AdConfigHolder.update(composer22, ComposeNodeFactories.setLocals, locals);
                ConfigSourceA setCompositeKey = ComposeNodeFactories.setCompositeKey;
                // The composite key is written only when inserting or when the slot holds a
                // different key, avoiding needless updates on recomposition.
                if (impl1.inserting || !KotlinIntrinsics.matches(impl1.nextSlot(), compositeKey)) {
                    KeyUpdater.apply(compositeKey, impl1, compositeKey, setCompositeKey);
                }
                AdConfigHolder.update(composer22, ComposeNodeFactories.setModifier, modifier);
                String title = DefaultRegistry.getStringResource(R.string.edit_icon_shape_section, composer22);
                EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                Modifier2 paddedModifier = androidx.compose.foundation.layout.a.l(emptyModifier, 16.0f, 16.0f, 0.0f, 4);
                TextStyleSpec textStyle = ((TypeScale) impl1.consume(LocalTypography.key)).titleStyle;
                AlertDialogHost.text(title, paddedModifier, ((ColorPalette) impl1.consume(LocalColors.key)).textColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, textStyle, composer22, 48, 0, 65528);
                // The grid uses four fixed columns, 8 padding on every side and 4 spacing between
                // items, and fills the available size.
                FixedCells shapes = new FixedCells(4);
                PaddingSpec paddingValues = new PaddingSpec(8.0f, 8.0f, 8.0f, 8.0f);
                ItemSpacing cornerSize = new ItemSpacing(4.0f);
                Modifier2 contentModifier = SizeModifiers.fillSize(emptyModifier);
                // The grid's item action is rebuilt only when the activity instance changes or its
                // slot is still empty; otherwise the cached instance is reused.
                boolean changed = impl1.changed(editInfoActivity2);
                Object action = impl1.nextSlot();
                if (changed || action == emptyKey) {
                    action = new IconShapeAction(1, editInfoActivity2);
                    impl1.updateSlot(action);
                }
                ContentRenderer.grid(shapes, contentModifier, null, paddingValues, null, cornerSize, null, false, (Fn1) action, composer22, 1575936, 436);
                Modifier2 bodyModifier = androidx.compose.foundation.layout.a.i(CustomColorPrefKeys.chain(CustomColorPrefKeys.chain(androidx.compose.foundation.layout.b.a, new ConfigSourceB(3, 2)), new ModifierElement(3, 3)), 16.0f);
                // A second node, a row, is opened inside the column to hold the two buttons.
                RowMeasure rowPolicy = RowLayout.rowMeasure(ThemeAttrs.rowArrangement, IconRequest.rowAlignment, composer22, 54);
                int compositeKey2 = impl1.compoundKey;
                LocalsMap locals2 = impl1.currentLocals();
                Modifier2 bodyModifier2 = CustomColorPrefKeys.materialize(composer22, bodyModifier);
                impl1.startNode();
                if (impl1.inserting) {
                    impl1.createNode(constructor);
                } else {
                    impl1.reuseNode();
                }
                AdConfigHolder.update(composer22, ComposeNodeFactories.setMeasure, rowPolicy);
                AdConfigHolder.update(composer22, ComposeNodeFactories.setLocals, locals2);
                if (impl1.inserting || !KotlinIntrinsics.matches(impl1.nextSlot(), compositeKey2)) {
                    KeyUpdater.apply(compositeKey2, impl1, compositeKey2, setCompositeKey);
                }
                AdConfigHolder.update(composer22, ComposeNodeFactories.setModifier, bodyModifier2);
                // Each button action follows the same slot-caching rule as the grid action.
                boolean changed2 = impl1.changed(editInfoActivity2);
                Object action2 = impl1.nextSlot();
                if (changed2 || action2 == emptyKey) {
                    action2 = new IconShapeSection(1, editInfoActivity2);
                    impl1.updateSlot(action2);
                }
                ToastHelper.button((Fn0) action2, null, false, null, null, null, CoroutineLauncher.firstButtonContent, composer22, 805306368);
                // Puts 8 of space between the two buttons.
                AndroidVersionCheck.spacer(composer22, androidx.compose.foundation.layout.b.l(emptyModifier, 8.0f));
                boolean changed3 = impl1.changed(editInfoActivity2);
                Object action3 = impl1.nextSlot();
                if (changed3 || action3 == emptyKey) {
                    action3 = new IconShapeSection(2, editInfoActivity2);
                    impl1.updateSlot(action3);
                }
                ToastHelper.filledButton((Fn0) action3, null, false, null, null, null, null, null, CoroutineLauncher.secondButtonContent, composer22, 805306368, 510);
                // The first endGroup closes the row and the second the column, matching the two
                // startNode calls in reverse order.
                impl1.endGroup(true);
                impl1.endGroup(true);
                return UnitValue.INSTANCE;
            }
        }
    }
}
