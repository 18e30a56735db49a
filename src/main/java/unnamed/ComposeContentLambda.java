/*
 * Packs several unrelated two-argument callbacks into one class and picks the behaviour by kind
 * when invoke runs. Most branches are composable bodies that take a composer and changed flags,
 * skip when allowed, and then emit groups or nodes. Other branches compute a grid item's size,
 * forward a pointer drag, or render a lazy-list item. The two stored operands, first and second,
 * take a different role in each kind, so each constructor must place them the way the matching
 * branch reads them.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import java.util.Set;

import launcher.pie.launcher.R;

public final class ComposeContentLambda extends LambdaBase implements TwoArgFunction {
    /**
     * Chooses the branch in invoke; the two typed constructors fix it at 1 and 4, and the other
     * constructors take it from the caller.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: for example, in kind 3 it is the item list, and in kind 6 it is
     * the SavedItem.
     */
    public final Object first;
    public final Object second;

    /**
     * The owner goes into first and the content into second, which is how kind 1 reads them.
     */
    public ComposeContentLambda(ComposeOwner owner, TwoArgFunction content, int flags) {
        super(2);
        this.kind = 1;
        this.first = owner;
        this.second = content;
    }

    /**
     * Here the holder goes into second and the content into first, which is the reverse of the
     * kind 1 constructor and matches what kind 4 expects.
     */
    public ComposeContentLambda(LocalContentHolder holder, ComposableContent content, int flags) {
        super(2);
        this.kind = 4;
        this.second = holder;
        this.first = content;
    }

    /**
     * In the generic constructors second takes the function-like operand and first takes the data
     * it works on.
     */
    public ComposeContentLambda(int kind, TwoArgFunction function2, Object obj) {
        super(2);
        this.kind = kind;
        this.second = function2;
        this.first = obj;
    }

    public ComposeContentLambda(int kind, Object obj, Object obj2) {
        super(2);
        this.kind = kind;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is a composer in most kinds, but a GridItemScope in kind 3 and a PointerChange in
        // kind 5; obj2 likewise changes between flags, an index and an offset.
        int kind = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Composer2 composer = (Composer2) obj;
                int changed = ((Number) obj2).intValue();
                // Zero is passed as the changed flags to both children, so neither is told that
                // any of its parameters is unchanged.
                Integer num = 0;
                // A value of 2 in the low two bits, together with a composer that is skipping,
                // lets the whole group be skipped and its earlier output reused.
                if ((changed & 3) == 2) {
                    ComposerState state = (ComposerState) composer;
                    if (state.isSkipping()) {
                        state.skipToGroupEnd();
                        return unit;
                    }
                }
                TwoArgFunction content = (TwoArgFunction) second;
                ComposerState state = (ComposerState) composer;
                // The optional content goes inside a fixed-key replace group, so whether it is
                // present or absent takes up the same slot; first is invoked afterwards in every
                // case.
                state.startReplaceGroup(1497073862);
                if (content != null) {
                    content.invoke(state, num);
                }
                state.endGroup(false);
                ((ComposableContent) first).invoke(state, num);
                return unit;
            }
            case 1: {
                Composer2 composer = (Composer2) obj;
                ((Number) obj2).intValue();
                // The incoming flags are read but ignored, and the callee receives fixed flags
                // built with updateChangedFlags(1).
                AndroidCompositionLocals_androidKt.a((ComposeOwner) first, (TwoArgFunction) second, composer,
                        ComposeUtils.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                Composer2 composer = (Composer2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerState state = (ComposerState) composer;
                    if (state.isSkipping()) {
                        state.skipToGroupEnd();
                        return unit;
                    }
                }
                // Builds a row: the modifier applies the minimum button size and then the padding
                // held in second, and the row centres its children with the given vertical
                // alignment.
                float minWidth = ButtonSizes.minWidth;
                float minHeight = ButtonSizes.minHeight;
                LayoutInfo modifier = androidx.compose.foundation.layout.a.h(
                        androidx.compose.foundation.layout.b.a(EmptyModifier.INSTANCE, minWidth, minHeight),
                        (ContentPadding) second);
                DefaultStyle arrangement = CollectionUtils2.centerArrangement;
                VerticalAlignment alignment = AutotestExportHelper.verticalAlignment;
                Function3Type content = (Function3Type) first;
                RowPolicy measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, 54);
                ComposerState state = (ComposerState) composer;
                int keyHash = state.compoundKeyHash;
                LocalMap localMap = state.currentLocalMap();
                LayoutInfo materialized = ModifierMaterializer.materialize(composer, modifier);
                NodeFactory factory = NodeSetters.nodeFactory;
                // A layout node is created while inserting and reused otherwise; the measure
                // policy, local map, key hash and modifier are then written onto it, and
                // endGroup(true) closes the node.
                state.startNode();
                if (state.inserting) {
                    state.createNode(factory);
                } else {
                    state.useNode();
                }
                AdConfigHolder.setNodeValue(composer, NodeSetters.setMeasurePolicy, measurePolicy);
                AdConfigHolder.setNodeValue(composer, NodeSetters.setLocalMap, localMap);
                KeyHashSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
                // The composite key hash is written only on insert or when the remembered value
                // differs, which avoids rewriting an unchanged hash.
                if (state.inserting || !EqualityUtils.areEqual(state.rememberedValue(), keyHash)) {
                    DrawImage.applyCompositeKeyHash(keyHash, state, keyHash, keyHashSetter);
                }
                AdConfigHolder.setNodeValue(composer, NodeSetters.setModifier, materialized);
                // The content lambda gets the row scope and fixed changed flags of 6.
                Integer num = 6;
                content.invoke(RowContentScope.INSTANCE, composer, num);
                state.endGroup(true);
                return unit;
            }
            case 3: {
                GridItemScope scope = (GridItemScope) obj;
                int index = ((Number) obj2).intValue();
                // Calls the item function on the scope and the list element at index, then wraps
                // the packed size it returns in a new DpValue; for index 2 it uses list.get(2).
                long packedValue = ((DpValue) ((ScopedItemFunction) second).invoke(scope, ((List) first).get(index))).packedValue;
                return new DpValue(packedValue);
            }
            case 4: {
                Composer2 composer = (Composer2) obj;
                ((Number) obj2).intValue();
                LocalContentProvider.provide((LocalContentHolder) second, (ComposableContent) first, composer,
                        ComposeUtils.updateChangedFlags(385));
                return unit;
            }
            case 5: {
                PointerChange change = (PointerChange) obj;
                // obj2 carries the drag offset packed into a long.
                long delta = ((OffsetValue) obj2).packedValue;
                // The change is recorded in the tracker first; the delta is then offered to
                // eventSink, and nothing is sent when eventSink is null.
                ComposeUtils.trackPointerChange((TimedTrackerPair) second, change);
                PointerCallback callback = ((PointerHolder) first).eventSink;
                if (callback != null) {
                    callback.offer(new OffsetCallbackArg(delta));
                }
                return unit;
            }
            case 6: {
                Composer2 composer = (Composer2) obj;
                int changed = ((Number) obj2).intValue();
                ItemContentFactory contentFactory = (ItemContentFactory) second;
                SavedItem item = (SavedItem) first;
                if ((changed & 3) == 2) {
                    ComposerState state = (ComposerState) composer;
                    if (state.isSkipping()) {
                        state.skipToGroupEnd();
                        return unit;
                    }
                }
                // The provider is fetched again on every composition, so the item count and keys
                // reflect its current contents.
                LazyItemsProvider provider = (LazyItemsProvider) contentFactory.itemProvider.invoke();
                int index = item.lastIndex;
                Object key = item.key;
                // Re-resolve the index when the cached one no longer points at this key.
                if (index >= provider.getItemCount() || !provider.getKey(index).equals(key)) {
                    index = provider.getIndex(key);
                    if (index != -1) {
                        item.lastIndex = index;
                    }
                }
                // Found and missing items use different replace-group keys, and a missing item
                // leaves an empty group so the slot structure stays the same.
                if (index != -1) {
                    ComposerState state = (ComposerState) composer;
                    state.startReplaceGroup(-660479623);
                    AdConfigHolder.renderItem(provider, contentFactory.stateHolder, index, item.key, state, 0);
                    state.endGroup(false);
                } else {
                    ComposerState state = (ComposerState) composer;
                    state.startReplaceGroup(-660272047);
                    state.endGroup(false);
                }
                ComposerState state = (ComposerState) composer;
                boolean itemChanged = state.changed(item);
                Object remembered = state.rememberedValue();
                // The disposal lambda is rebuilt only when the item changed or nothing was
                // remembered yet, and the effect is keyed on the item key.
                if (itemChanged || remembered == ComposerKeys.empty) {
                    remembered = new LambdaWrapper(11, item);
                    state.updateRememberedValue(remembered);
                }
                ColorSpaceUtils.disposableEffect(key, (OneArgFunction) remembered, state);
                return unit;
            }
            case 7: {
                Composer2 composer = (Composer2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerState state = (ComposerState) composer;
                    if (state.isSkipping()) {
                        state.skipToGroupEnd();
                        return unit;
                    }
                }
                AlertDialogHost.render(((ScopeHolder) first).scope, (TwoArgFunction) second, composer, 0);
                return unit;
            }
            // Covers every kind not listed above; first is the ComposeHost and second is the
            // content to render.
            default: {
                Composer2 composer = (Composer2) obj;
                int changed = ((Number) obj2).intValue();
                AutotestExportHelper empty = ComposerKeys.empty;
                ComposeHost host = (ComposeHost) first;
                if ((changed & 3) == 2) {
                    ComposerState state = (ComposerState) composer;
                    if (state.isSkipping()) {
                        state.skipToGroupEnd();
                        return unit;
                    }
                }
                View view = host.view;
                // Look for a mutable inspection set on the view, then on its parent.
                Object tag = view.getTag(R.id.inspection_slot_table_set);
                Set tables;
                // A Set tag is accepted unless it is an AutotestRecordData that is not also an
                // AutotestReceiveUiEventData; the parent view gets the same test only when the
                // view itself gives no set.
                if (tag instanceof Set && (!(tag instanceof AutotestRecordData) || tag instanceof AutotestReceiveUiEventData)) {
                    tables = (Set) tag;
                } else {
                    tables = null;
                }
                if (tables == null) {
                    ViewParent viewParent = view.getParent();
                    View parentView;
                    if (viewParent instanceof View) {
                        parentView = (View) viewParent;
                    } else {
                        parentView = null;
                    }
                    Object parentTag;
                    if (parentView != null) {
                        parentTag = parentView.getTag(R.id.inspection_slot_table_set);
                    } else {
                        parentTag = null;
                    }
                    if (parentTag instanceof Set
                            && (!(parentTag instanceof AutotestRecordData) || parentTag instanceof AutotestReceiveUiEventData)) {
                        tables = (Set) parentTag;
                    } else {
                        tables = null;
                    }
                }
                // When a set is found, the composer's slot table is added to it and
                // source-information collection is switched on, with the writer taking the table's
                // source and caller maps.
                if (tables != null) {
                    tables.add(((ComposerState) composer).slotTable);
                    ComposerState state = (ComposerState) composer;
                    state.forceRecomposeScopes = true;
                    state.sourceMarkersEnabled = true;
                    state.slotTable.collectSourceInformation();
                    state.insertTable.collectSourceInformation();
                    GroupTableWriter writer = state.writer;
                    GroupTable table = writer.table;
                    writer.sourceInfoMap = table.sourceInfoMap;
                    writer.calledByMap = table.calledByMap;
                }
                ComposerState state = (ComposerState) composer;
                boolean hostChanged = state.changed(host);
                Object remembered = state.rememberedValue();
                // Each launched-effect block is remembered and rebuilt only when the host changes
                // or nothing was stored, and both effects are keyed on the view.
                if (hostChanged || remembered == empty) {
                    remembered = new HostSuspendLambda(host, null, 5);
                    state.updateRememberedValue(remembered);
                }
                ColorSpaceUtils.launchedEffect(state, (TwoArgFunction) remembered, view);
                boolean hostChanged1 = state.changed(host);
                Object remembered1 = state.rememberedValue();
                if (hostChanged1 || remembered1 == empty) {
                    remembered1 = new HostSuspendBlock(host, null, 15);
                    state.updateRememberedValue(remembered1);
                }
                ColorSpaceUtils.launchedEffect(state, (TwoArgFunction) remembered1, view);
                // The found set, possibly null, is provided to the inspection-tables local, and
                // second is rendered inside a ContentLambda of kind 9 that also holds the host.
                AppUtils.provideLocals(SetHelpers.inspectionTables.provides(tables),
                        TaskRunner.composableLambda(-1193460702, new ContentLambda(9, (TwoArgFunction) second, host), state),
                        state, 56);
                return unit;
            }
        }
    }
}
