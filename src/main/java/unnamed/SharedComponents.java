package unnamed;

/** Buttons, and the marker of a closed channel. */
public final class SharedComponents {
    public static final Object CLOSED = new Object() {
        @Override
        public String toString() {
            return "CLOSED";
        }
    };

    private SharedComponents() {
    }

    /** A button; onClick runs when the node is clicked while enabled. */
    public static void button(Action0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object content, ComposerHandle handle, int flags,
            int defaults) {
        LayoutPrimitives.emit(handle, "button", modifier, "onClick", onClick, "enabled", enabled, "shape", shape,
                "colors", colors, "border", border, "content", content);
    }

    /** A filled button in the given colours. */
    public static void styledButton(Action0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object content, ComposerHandle handle, int flags, int defaults) {
        LayoutPrimitives.emit(handle, "button", modifier, "onClick", onClick, "enabled", enabled, "shape", shape,
                "colors", colors, "border", border, "content", content);
    }

    public static void iconButton(Action0 onClick, UiModifier modifier, boolean enabled, Object colors,
            Object interactionSource, Object shape, Object content, ComposerHandle handle, int flags) {
        LayoutPrimitives.emit(handle, "iconButton", modifier, "onClick", onClick, "enabled", enabled, "colors", colors,
                "content", content);
    }

    /** Clicks a node emitted by these components: runs its onClick when it is enabled. */
    public static boolean performClick(NodeSetters.Node node) {
        Object onClick = node.props.get("onClick");
        if (onClick instanceof Action0 && !Boolean.FALSE.equals(node.props.get("enabled"))) {
            ((Action0) onClick).invoke();
            return true;
        }
        return false;
    }
}
