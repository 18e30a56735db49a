/*
 * A two-argument function object whose behavior is chosen by the int given at construction, and
 * every case wraps the stored $content function. Cases 0 and 2 and the default are composable
 * bodies. When the composer allows it they skip; otherwise case 0 emits a box layout node around
 * the content, case 2 calls the content directly, and the default calls it under a body text
 * style. Case 1 is a save function: it runs the content to get a list, checks that each non-null
 * item can be saved, and returns a copy or null.
 */
package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;

public final class ContentLambda extends LambdaBase implements TwoArgFunction {
    public final int $arity;
    public final TwoArgFunction $content;

    public ContentLambda(TwoArgFunction twoArgFunction, int i) {
        // Passes 2 to the base class, which matches the two parameters of invoke.
        super(2);
        this.$arity = i;
        this.$content = twoArgFunction;
    }

    @Override // TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$arity;
        Unit unit = Unit.INSTANCE;
        int i2 = 0;
        TwoArgFunction twoArgFunction = this.$content;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skipping is considered only when the low two bits of the second argument equal
                // 2. For example, 6 & 3 = 2 may skip, while 7 & 3 = 3 always runs the body.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The modifier chain is built in this order: a weight of 1.0 with its second flag
                // false, then padding24, then horizontal alignment.
                UiModifier weighted = androidx.compose.foundation.layout.a.h(new LayoutWeightElement(1.0f, false), ComposeLayoutHelpers.padding24);
                HorizontalAlign alignment = AutotestExportHelper.horizontalAlignment;
                UiModifier aligned = weighted.then(new HorizontalAlignElement(alignment));
                LayoutPolicy policy = BoxKt.measurePolicy(AutotestExportHelper.boxAlignment, false);
                ComposerImpl impl = (ComposerImpl) composer;
                int keyHash = impl.compoundKeyHash;
                LocalMap localMap = impl.localMap();
                UiModifier materialized = ModifierMaterializer.materialize(composer, aligned);
                UiNodeType.Companion.getClass();
                NodeFactory factory = NodeSetters.factory;
                ComposerImpl nodeComposer = (ComposerImpl) composer;
                // startNode must come before createNode or useNode and before the setters below,
                // and end(true) closes the node. While inserting, a new node is made from the
                // factory; otherwise the existing node is reused.
                nodeComposer.startNode();
                if (nodeComposer.inserting) {
                    nodeComposer.createNode(factory);
                } else {
                    nodeComposer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.setPolicy, policy);
                NodeUpdater.set(composer, NodeSetters.setLocals, localMap);
                KeyHashSetter keyHashSetter = NodeSetters.setKeyHash;
                // The key hash is applied only to a new node or when it differs from the
                // remembered value. A recomposition with the same hash therefore skips it.
                if (nodeComposer.inserting || !Intrinsics.areEqual(nodeComposer.rememberedValue(), keyHash)) {
                    Helpers.applyKeyHash(keyHash, nodeComposer, keyHash, keyHashSetter);
                }
                NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
                // The content runs inside the node, so whatever it emits becomes the box's
                // children. It receives 0 as its second argument.
                twoArgFunction.invoke(composer, 0);
                nodeComposer.end(true);
                return unit;
            }
            case 1: {
                SaveScope scope = (SaveScope) obj;
                // The content is called with the scope and the value and must return a List.
                List list = (List) twoArgFunction.invoke(scope, obj2);
                int size = list.size();
                ArrayList copy;
                while (true) {
                    copy = null;
                    if (i2 >= size) {
                        break;
                    }
                    Object item = list.get(i2);
                    if (item != null) {
                        SaveRegistry registry = scope.registry;
                        // A non-null item that the registry rejects makes the whole save log a
                        // message and return null. Null items pass without a check, and so does
                        // every item when the scope has no registry.
                        if (registry != null && !registry.canBeSaved(item)) {
                            ErrorLogger.log("item can't be saved");
                            return copy;
                        }
                    }
                    i2++;
                }
                // An empty list yields null rather than an empty copy. Otherwise the result is a
                // new ArrayList, so later changes to the returned list don't reach the source
                // list.
                if (!list.isEmpty()) {
                    copy = new ArrayList<>(list);
                }
                return copy;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                twoArgFunction.invoke(composer, 0);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Resolves the body text style from the theme, makes a copy of it, and provides
                // the copy as the text style for the content.
                TextKt.provideTextStyle(TextStyle.copy(ThemeResolver.resolve(TextStyleKeys.body, composer), 0L, 0L, null, null, 0L, 0L, null, 16744447), twoArgFunction, composer, 0);
                return unit;
            }
        }
    }
}
