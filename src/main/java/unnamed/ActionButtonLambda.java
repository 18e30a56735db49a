/*
 * Renders one of several button labels, or a scrolling column body, in Jetpack Compose. The branch
 * is picked by the index fixed at construction. invoke receives the lambda's three arguments as
 * Objects and casts them to a scope or PaddingValues, the Composer and the change mask; every path
 * returns Unit.INSTANCE. Each branch first checks whether it may skip. It then either calls
 * TextComposables.text with a literal or resource label or, for index 7, emits a layout node with
 * its children. Indexes 2 and 3 produce the same output, as do 8 and any index above 8.
 */
package unnamed;

import launcher.pie.launcher.R;

public final class ActionButtonLambda implements Function3Type {
    /**
     * Selects the branch in invoke; values 0 to 8 have their own case, and every other value,
     * including negatives, falls to default.
     */
    public final int index;

    public ActionButtonLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object var1, Object var2, Object var3) {
        int index = this.index;
        // Shared return value; each branch returns it whether it renders or skips.
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                ButtonScope scope = (ButtonScope) var1;
                Composer2 c = (Composer2) var2;
                int changed = (Integer) var3;
                // Calling getClass on a null scope throws NullPointerException, so a null scope
                // fails here before any composition work.
                scope.getClass();
                // Skips only when the masked flags equal 16 and the composer reports it may skip;
                // skipToGroupEnd then leaves the previously composed content in place. For
                // example, changed 16 with skipping true returns at once, while changed 0 always
                // renders.
                if ((changed & 17) == 16) {
                    Composer c4 = (Composer) c;
                    if (c4.getSkipping()) {
                        c4.skipToGroupEnd();
                        return unit;
                    }
                }
                // The arrow label is 20 sp, and its color is the textColor of the theme colors
                // consumed through ThemeLocals.colorsKey.
                long fontSize = Intrinsics.toSp(20);
                LocalKey colorsKey = ThemeLocals.colorsKey;
                TextComposables.text("←", null, ((ThemeColors) ((Composer) c).consume(colorsKey)).textColor, fontSize, null, null,
                        0L, 0L, 0, false, 0, 0, null, c, 3078, 0, 131058);
                return unit;
            }
            case 1: {
                ButtonScope scope = (ButtonScope) var1;
                Composer2 c = (Composer2) var2;
                int changed = (Integer) var3;
                scope.getClass();
                if ((changed & 17) == 16) {
                    Composer c4 = (Composer) c;
                    if (c4.getSkipping()) {
                        c4.skipToGroupEnd();
                        return unit;
                    }
                }
                // Same skip rule as case 0; the label is drawn at 12 sp with the default color.
                TextComposables.text("Delete", null, 0L, Intrinsics.toSp(12), null, null, 0L, 0L, 0, false, 0, 0, null, c, 3078, 0, 131062);
                return unit;
            }
            case 2: {
                ButtonScope scope = (ButtonScope) var1;
                Composer2 c = (Composer2) var2;
                int changed = (Integer) var3;
                scope.getClass();
                if ((changed & 17) == 16) {
                    Composer c4 = (Composer) c;
                    if (c4.getSkipping()) {
                        c4.skipToGroupEnd();
                        return unit;
                    }
                }
                // Case 2 and case 3 both draw the Cancel label with default size and color.
                TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, c, 6, 0, 131070);
                return unit;
            }
            case 3: {
                ButtonScope scope = (ButtonScope) var1;
                Composer2 c = (Composer2) var2;
                int changed = (Integer) var3;
                scope.getClass();
                if ((changed & 17) == 16) {
                    Composer c4 = (Composer) c;
                    if (c4.getSkipping()) {
                        c4.skipToGroupEnd();
                        return unit;
                    }
                }
                TextComposables.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, c, 6, 0, 131070);
                return unit;
            }
            case 4: {
                ButtonScope scope = (ButtonScope) var1;
                Composer2 c = (Composer2) var2;
                int changed = (Integer) var3;
                scope.getClass();
                if ((changed & 17) == 16) {
                    Composer c4 = (Composer) c;
                    if (c4.getSkipping()) {
                        c4.skipToGroupEnd();
                        return unit;
                    }
                }
                // Drawn at 12 sp, like the Delete label.
                TextComposables.text("Clear", null, 0L, Intrinsics.toSp(12), null, null, 0L, 0L, 0, false, 0, 0, null, c, 3078, 0, 131062);
                return unit;
            }
            case 5: {
                ButtonScope scope = (ButtonScope) var1;
                Composer2 c = (Composer2) var2;
                int changed = (Integer) var3;
                scope.getClass();
                if ((changed & 17) == 16) {
                    Composer c4 = (Composer) c;
                    if (c4.getSkipping()) {
                        c4.skipToGroupEnd();
                        return unit;
                    }
                }
                // Start uses default size and color, like Save in case 6.
                TextComposables.text("Start", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, c, 6, 0, 131070);
                return unit;
            }
            case 6: {
                ButtonScope scope = (ButtonScope) var1;
                Composer2 c = (Composer2) var2;
                int changed = (Integer) var3;
                scope.getClass();
                if ((changed & 17) == 16) {
                    Composer c4 = (Composer) c;
                    if (c4.getSkipping()) {
                        c4.skipToGroupEnd();
                        return unit;
                    }
                }
                TextComposables.text("Save", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, c, 6, 0, 131070);
                return unit;
            }
            // Unlike the other branches, this one receives PaddingValues and emits a column node
            // rather than text.
            case 7: {
                PaddingValues padding = (PaddingValues) var1;
                Composer2 c = (Composer2) var2;
                int changed = (Integer) var3;
                padding.getClass();
                // When bit 6 of the flags is unset, the change state of padding is merged in
                // first: 4 if the composer reports it changed, else 2. Masking with 19 must then
                // give 18 to allow skipping. Example: changed 16 with unchanged padding becomes
                // 18, and 18 & 19 is 18, so it skips if the composer is skipping; with changed
                // padding it becomes 20, 20 & 19 is 16, so it renders.
                if ((((changed & 6) == 0 ? changed | (((Composer) c).changed(padding) ? 4 : 2) : changed) & 19) == 18) {
                    Composer composer = (Composer) c;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The modifier applies the padding and the value 12 through the layout helpers,
                // then passes through verticalScroll with a scroll state from rememberScrollState.
                ModifierChain modifier = ToastHelper.verticalScroll(
                        androidx.compose.foundation.layout.a.i(
                                androidx.compose.foundation.layout.a.h(androidx.compose.foundation.layout.b.b, padding),
                                12.0F),
                        ToastHelper.rememberScrollState(c));
                // Measure policy for the column, built from the top arrangement and start
                // alignment.
                ColumnPolicy policy = ColumnPolicies.create(CollectionUtils2.topArrangement, AutotestExportHelper.startAlignment, c, 0);
                Composer composer = (Composer) c;
                // Key hash and local map are read before the node starts, so the values written
                // onto the node below come from this call site.
                int keyHash = composer.compoundKeyHash;
                LocalMap localMap = composer.currentLocalMap();
                ModifierChain materialized = LayoutComposables.materializeModifier(c, modifier);
                UiNodeCompanion.INSTANCE.getClass();
                NodeConstructor constructor = UiNodeSetters.constructor;
                Composer node = (Composer) c;
                // On first composition (inserting) a new node is created from the constructor; on
                // recomposition the existing node is reused.
                node.startReusableNode();
                if (node.inserting) {
                    node.createNode(constructor);
                } else {
                    node.useNode();
                }
                // Setters run in this order: measure policy, local map, key hash, then modifier.
                AdConfigHolder.applyUpdate(c, UiNodeSetters.setMeasurePolicy, policy);
                AdConfigHolder.applyUpdate(c, UiNodeSetters.setLocalMap, localMap);
                KeyHashSetter keyHashSetter = UiNodeSetters.setCompositeKeyHash;
                // The key hash is written only when inserting or when it differs from the
                // remembered value, so unchanged recompositions skip the update.
                if (node.inserting || !Intrinsics.valueEquals(node.rememberedValue(), keyHash)) {
                    SharedHelpers.updateCompositeKeyHash(keyHash, node, keyHash, keyHashSetter);
                }
                AdConfigHolder.applyUpdate(c, UiNodeSetters.setModifier, materialized);
                // The children sit between the header and footer calls: a single spacer built with
                // size 10.
                LayoutComposables.header(0, c);
                SpacerComposable.spacer(c, androidx.compose.foundation.layout.b.b(EmptyModifier.INSTANCE, 10.0F));
                LayoutComposables.footer(0, c);
                // Closes the node opened by startReusableNode before returning.
                node.endNode(true);
                return unit;
            }
            case 8: {
                ButtonScope scope = (ButtonScope) var1;
                Composer2 c = (Composer2) var2;
                int changed = (Integer) var3;
                scope.getClass();
                if ((changed & 17) == 16) {
                    Composer c4 = (Composer) c;
                    if (c4.getSkipping()) {
                        c4.skipToGroupEnd();
                        return unit;
                    }
                }
                // The label text is looked up from the confirm string resource through
                // ViewHelpers.getStringResource with the composer.
                TextComposables.text(ViewHelpers.getStringResource(R.string.confirm, c), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                        null, c, 0, 0, 131070);
                return unit;
            }
            default: {
                ButtonScope scope = (ButtonScope) var1;
                Composer2 c = (Composer2) var2;
                int changed = (Integer) var3;
                scope.getClass();
                if ((changed & 17) == 16) {
                    Composer c4 = (Composer) c;
                    if (c4.getSkipping()) {
                        c4.skipToGroupEnd();
                        return unit;
                    }
                }
                // Same confirm label as case 8.
                TextComposables.text(ViewHelpers.getStringResource(R.string.confirm, c), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                        null, c, 0, 0, 131070);
                return unit;
            }
        }
    }
}
