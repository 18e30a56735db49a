package unnamed;

import java.util.Map;

/**
 * Emits layout nodes: each node records its type and values in props and composes its content
 * lambdas (Action2 of composer and flags) as its children.
 */
public final class LayoutPrimitives {
    private LayoutPrimitives() {
    }

    /** Emits one node; props alternate names and values, content lambdas run inside the node. */
    public static NodeSetters.Node emit(ComposerHandle handle, String type, UiModifier modifier, Object... props) {
        AppComposer composer = (AppComposer) handle;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeSetters.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeSetters.Node node = (NodeSetters.Node) composer.getCurrentNode();
        Map<String, Object> values = node.props;
        values.clear();
        values.put("type", type);
        node.modifier = modifier;
        node.children.clear();
        for (int i = 0; i + 1 < props.length; i += 2) {
            values.put((String) props[i], props[i + 1]);
        }
        for (int i = 0; i + 1 < props.length; i += 2) {
            if (props[i + 1] instanceof Action2) {
                composer.startReplaceGroup(i);
                ((Action2) props[i + 1]).invoke(composer, 0);
                composer.endGroup(false);
            }
        }
        composer.endGroup(true);
        return node;
    }

    /** A text node. */
    public static void text(ComposerHandle handle, String text) {
        emit(handle, "text", null, "text", text);
    }

    public static void spacer(ComposerHandle handle, UiModifier modifier) {
        emit(handle, "spacer", modifier);
    }

    /** A screen with an optional top bar above its content, on the background colour. */
    public static void scaffold(UiModifier modifier, Object topBar, Object bottomBar, Object snackbarHost,
            Object floatingActionButton, int fabPosition, long containerColor, long contentColor, Object insets,
            Object content, ComposerHandle handle, int flags, int defaults) {
        emit(handle, "scaffold", modifier, "topBar", topBar, "bottomBar", bottomBar, "floatingActionButton",
                floatingActionButton, "containerColor", containerColor, "content", content);
    }
}
