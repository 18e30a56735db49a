package unnamed;

/** Creates mutable states and draws cards. */
public final class StateSupport {
    private StateSupport() {
    }

    public static MutableValue mutableState(Object value, ComposeConstants policy) {
        return new MutableValue(value, policy);
    }

    /** A card of the given shape and colours around its content. */
    public static void card(UiModifier modifier, Object shape, Object colors, Object elevation, Object border,
            Object content, ComposerHandle handle, int flags) {
        LayoutPrimitives.emit(handle, "card", modifier, "shape", shape, "colors", colors, "border", border,
                "content", content);
    }
}
