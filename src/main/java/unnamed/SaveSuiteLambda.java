/*
 * Composable body lambda with two modes chosen by kind. Kind 0 lays out a column for saving the
 * selected cases as a suite. With no cases selected, the column shows a message. Otherwise it
 * shows a prompt built from the count, a spacer, and a text field bound to textState. Any other
 * kind shows the delete view. With no saved suites it shows a message; otherwise it shows a
 * component driven by a remembered handler. Both modes skip their work when the composer allows
 * it.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

public final class SaveSuiteLambda implements Function2 {
    /**
     * 0 selects the save body; any other value selects the delete body.
     */
    public final  int kind;

    public final SuiteSelection state;
    public final  MutableValue textState;

    public SaveSuiteLambda(SuiteSelection st, MutableValue ts, int kind) {
        this.kind = kind;
        this.state = st;
        this.textState = ts;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE ;
        MutableValue textState = this.textState;
        SuiteSelection suites = this.state;

        switch (this.kind) {
            case 0: {
                Composer2 composer = (Composer2) obj;
                // When the low two bits of the changed flags equal 2 and the composer reports
                // skipping, the whole group is skipped and Unit is returned.
                if ((((Integer)obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return unitValue;
                }
                // The column stacks its children from the top, aligned to the start edge.
                LayoutPolicy policy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                Composer impl = (Composer) composer;
                int keyHash = impl.compoundKeyHash;
                LocalValueMap localMap = impl.currentLocalMap();
                ModifierRoot modifier = ModifierRoot.INSTANCE;
                UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                NodeFactory factory = UiNodeCompanion.nodeFactory;
                // A node is created on first insertion; during recomposition the existing node is
                // reused.
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, policy);
                NodeUpdater.set(composer, UiNodeCompanion.setLocalMap, localMap);
                NodeSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
                // The key hash is written again only when inserting, or when it differs from the
                // remembered value.
                if (impl.inserting || !Equality.areEqual(impl.rememberedValue(), keyHash)) {
                    ComposeSupport.applyCompoundKeyHash(keyHash, impl, keyHash, setKeyHash);
                }
                NodeUpdater.set(composer, UiNodeCompanion.setModifier, materialized);
                if (suites.selectedCases.size() == 0) {
                    // Each branch uses its own replace-group key so that the composer does not mix
                    // up their slots.
                    impl.startReplaceGroup(-590460020);
                    AlertDialogHost.text(
                            "No cases selected to save.",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            131070);
                    // Closes the replace group opened for this branch.
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(-590358433);
                    AlertDialogHost.text(
                            ComposeSupport.concat(suites.selectedCases.size(), "Save ", " selected cases as a suite:"),
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.b(modifier, 8.0F));
                    String value = (String) textState.getValue();
                    FillElement fill = androidx.compose.foundation.layout.b.a;
                    // The name updater is remembered once and reused on later recompositions. It
                    // is not rebuilt if textState changes.
                    Object o = impl.rememberedValue();
                    if (o == ComposerKeys.EMPTY) {
                        o = new SuiteNameUpdater(textState);
                        impl.updateRememberedValue(o);
                    }
                    TextFields.field(
                            value, (Function1) o, fill, false, null, SuiteLambdas.nameLabel, null, null, null, true, 0, 0,
                            null, null, composer, 12583344, 8257400);
                    impl.end(false);
                }
                // Closes the reusable node started above, after both branches.
                impl.end(true);
                return unitValue;
            }
        }

        Composer2 composer = (Composer2) obj;
        if ((((Integer)obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
            return unitValue;
        }
        // Delete mode: with no saved suites, only a message is shown.
        if (suites.savedSuites.isEmpty()) {
            ((Composer) composer).startReplaceGroup(-125732116);
            AlertDialogHost.text(
                    "No saved suites to delete.",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    6,
                    0,
                    131070);
            ((Composer) composer).end(false);
        } else {
            ((Composer) composer).startReplaceGroup(-125611185);
            SuiteSelection suites2 = suites;
            FillElement fill = androidx.compose.foundation.layout.b.a;
            // The handler is rebuilt when suites has changed or when nothing has been remembered
            // yet. It is built with kind 2 and shares this lambda's state.
            boolean changed = ((Composer) composer).changed(suites2);
            Object o = ((Composer) composer).rememberedValue();
            if (changed || o == ComposerKeys.EMPTY) {
                o = new ManualTraceHandler(suites2, textState, 2);
                ((Composer) composer).updateRememberedValue(o);
            }
            CoroutineLauncher.show(
                    6, 254, null, null, composer, null, (Function1) o, null, fill, null, false);
            ((Composer) composer).end(false);
        }
        return unitValue;
    }
}
